// Headless stand-in for Compose BasicText and the text-field scroll helper under their minified name.
package g0

import y0.UiNode
import y0.UiTree

object s0 {
    /** BasicText(text, modifier, style, overflow, softWrap, maxLines, minLines): adds a text node. */
    @JvmStatic
    fun a(text: String, modifier: Any?, style: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        composer: Any?, changed: Int, defaults: Int) {
        UiTree.emit(UiNode("Text", text))
    }

    /** The scroll offset that keeps the cursor in view; none headless. */
    @JvmStatic
    fun h(scope: Any?, lerp: Any?, state: Any?, layout: Any?, rtl: Boolean, width: Int): Any? = null
}
