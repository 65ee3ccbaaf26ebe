// Headless stand-in for Compose animation's AnimationVector under its minified name: a small float vector.
package r

open class p_2(@JvmField val values: FloatArray) {
    /** The value at [index]. */
    fun a(index: Int): Float = values[index]

    /** The number of dimensions. */
    fun b(): Int = values.size

    /** A new zero vector of the same size. */
    fun c(): p_2 = p_2(FloatArray(values.size))
}
