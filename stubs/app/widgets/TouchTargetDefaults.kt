// Headless stand-in for Material's minimum touch target size (dp).
package app.widgets

object TouchTargetDefaults {
    @JvmField
    val size: Float = 48.0f
}
