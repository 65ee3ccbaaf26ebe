// Headless stand-in for Compose animation's AnimationScope under its minified name: current value and velocity.
package r

class i(value: Any?, @JvmField val f: p_2) {
    @JvmField
    val e = Value(value)

    /** The current value, read through getValue(). */
    class Value(private val value: Any?) {
        fun getValue(): Any? = value
    }
}
