// Headless stand-in for a Compose scroll helper under its minified name: whether a delta is negligible.
package v

object b1_2 {
    @JvmStatic
    fun a(delta: Float): Boolean = kotlin.math.abs(delta) < 0.5f
}
