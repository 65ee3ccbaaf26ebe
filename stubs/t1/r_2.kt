// Stand-in for Compose UI's Color (boxed) and its constants under their minified name.
package t1

class r_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is r_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()

    companion object {
        /** Black. */
        @JvmField val b_3: Long = 0xff000000L shl 32
        /** Unspecified. */
        @JvmField val h: Long = 16L

        /** Color.equals(a, b). */
        @JvmStatic fun c(a: Long, b: Long): Boolean = a == b
    }
}
