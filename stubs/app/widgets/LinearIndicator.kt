// Headless stand-in for Material linear indicator drawing: its thickness and a neutral line.
package app.widgets

object LinearIndicator {
    /** The track thickness (dp). */
    @JvmField
    val thickness: Float = 4.0f

    /** Draws a track segment: neutral headless. */
    @JvmStatic
    fun drawLine(scope: Any?, start: Float, end: Float, color: Long, height: Float, steps: Int) {}
}
