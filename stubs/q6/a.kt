// Stand-in for kotlin.ranges' ClosedFloatRange (a..b of floats) under its minified name.
package q6

class a(@JvmField val a: Float, @JvmField val b: Float) : ClosedFloatingPointRange<Float> {
    override val start: Float get() = a
    override val endInclusive: Float get() = b

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override fun toString(): String = "$a..$b"
}
