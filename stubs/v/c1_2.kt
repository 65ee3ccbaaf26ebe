// Headless stand-in for a Compose scroll delta event under its minified name: a packed offset that adds up.
package v

class c1_2(@JvmField val a: Long) {
    /** The sum of both deltas. */
    fun a(other: c1_2): c1_2 {
        val x = Float.fromBits((a shr 32).toInt()) + Float.fromBits((other.a shr 32).toInt())
        val y = Float.fromBits(a.toInt()) + Float.fromBits(other.a.toInt())
        return c1_2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }
}
