// Headless stand-in for Material LinearProgressIndicator under its minified name: a progress node with the current fraction.
package app.widgets

import y0.UiNode
import y0.UiTree

object d2_2 {
    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    @JvmStatic
    fun b(progress: Function0<*>, modifier: Any?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: Any?, changed: Int, defaults: Int) {
        UiTree.emit(UiNode("Progress", null, progress.invoke()))
    }
}
