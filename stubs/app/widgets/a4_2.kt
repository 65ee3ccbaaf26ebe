// Headless stand-in for Material Text under its minified name: adds a text node.
package app.widgets

import y0.UiNode
import y0.UiTree

object a4_2 {
    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style). */
    @JvmStatic
    fun b(text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Any?,
        changed: Int, defaults: Int) {
        UiTree.emit(UiNode("Text", text))
    }
}
