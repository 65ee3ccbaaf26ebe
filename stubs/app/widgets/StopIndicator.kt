// Headless stand-in for Material progress/slider stop indicator: its size and a neutral draw.
package app.widgets

object StopIndicator {
    /** The indicator size (dp). */
    @JvmField
    val size: Float = 4.0f

    /** Draws the stop indicator: neutral headless. */
    @JvmStatic
    fun draw(scope: Any?, direction: Int, offset: Long, size: Float, thickness: Float) {}
}
