// Headless stand-in for Material Surface under its minified name: composes its content in place.
package app.widgets

object r3_2 {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content). */
    @JvmStatic
    fun a(modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any?, composer: Any?, changed: Int, defaults: Int) {
        f2_2.content(content, null, composer)
    }
}
