// Headless stand-in for Material's default shapes: nothing is drawn headless.
package app.widgets

object DefaultShapes {
    @JvmField
    val shapes: Any = Any()
}
