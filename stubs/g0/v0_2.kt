// Headless stand-in for Compose's legacy text-field state under its minified name: no focus, no layout when headless.
package g0

open class v0_2 {
    /** Whether it has focus. */
    fun b(): Boolean = false

    /** The layout result; none headless. */
    fun d(): u1_2? = null
}
