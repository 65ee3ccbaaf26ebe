// Stand-in for Compose's MutableLongState under its minified name.
package y0

open class a1_2(initial: Long) : t0<Long>(initial) {
    /** longValue. */
    fun g(): Long = value

    /** longValue = v. */
    fun h(v: Long) { value = v }
}
