// Stand-in for Compose's MutableFloatState under its minified name.
package y0

open class y0_2(initial: Float) : t0<Float>(initial) {
    /** floatValue. */
    fun g(): Float = value

    /** floatValue = v. */
    fun h(v: Float) { value = v }
}
