// Stand-in for Compose UI's Dp (boxed) under its minified name.
package i3

class f_2(@JvmField val a: Float) {
    override fun equals(other: Any?): Boolean = other is f_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = "${a}.dp"

    companion object {
        /** Dp.equals(a, b). */
        @JvmStatic fun b(a: Float, b: Float): Boolean = a == b
    }
}
