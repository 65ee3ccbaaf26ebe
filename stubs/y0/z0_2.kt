// Stand-in for Compose's MutableIntState under its minified name.
package y0

open class z0_2(initial: Int) : t0<Int>(initial) {
    /** intValue. */
    fun g(): Int = value

    /** intValue = v. */
    fun h(v: Int) { value = v }
}
