// Headless stand-in for Material Slider under its minified name: a slider node with its value and range.
package app.widgets

import y0.UiNode
import y0.UiTree

object m3_2 {
    /** Slider(value, onValueChange, modifier, flag, valueRange, colors, interactionSource). */
    @JvmStatic
    fun a(value: Float, onValueChange: Function1<*, *>, modifier: Any?, flag: Boolean, valueRange: Any?, colors: Any?,
        interactionSource: Any?, composer: Any?, changed: Int) {
        val node = UiNode("Slider", valueRange?.toString(), value)
        node.callbacks["onValueChange"] = onValueChange
        UiTree.emit(node)
    }
}
