// Headless stand-in for a Compose drag handler under its minified name.
package v

open class r2_2 {
    @JvmField
    var e: Any? = null

    /** Runs the drag with its end action; neutral. */
    fun a(onDrag: Any?, onEnd: Any?) {}
}
