// Stand-in for Compose UI's Rect under its minified name (left a, top b_3, right c, bottom d).
package s1

data class c_2(@JvmField val a: Float, @JvmField val b_3: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** intersect(other). */
    fun e(other: c_2): c_2 = c_2(maxOf(a, other.a), maxOf(b_3, other.b_3), minOf(c, other.c), minOf(d, other.d))
}
