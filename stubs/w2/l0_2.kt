// Headless stand-in for Compose TextRange under its minified name: a packed start/end pair.
package w2

class l0_2(@JvmField val packed: Long) {
    companion object {
        /** Whether two packed ranges are equal. */
        @JvmStatic
        fun b(a: Long, b: Long): Boolean = a == b

        /** Whether the packed range is collapsed (start == end). */
        @JvmStatic
        fun c(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
    }
}
