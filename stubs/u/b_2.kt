// Headless stand-in for Material popup alignment and a labelled item under their minified name.
package u

import y0.UiNode
import y0.UiTree

object b_2 {
    /** The labelled item: a node with its label, onClick and the content composed inside. */
    @JvmField
    val a = Item()

    /** Places a popup of [size] at [position] inside [window]: right-aligned when not left-to-right, kept inside. */
    @JvmStatic
    fun a(position: Int, size: Int, window: Int, leftToRight: Boolean): Int {
        val start = if (leftToRight) position else position - size
        return if (window >= size) start.coerceIn(0, window - size) else 0
    }

    class Item {
        @Suppress("UNCHECKED_CAST")
        fun e(label: String, selected: Boolean, scope: Any?, content: Any?, onClick: Function0<*>, composer: Any?, changed: Int) {
            UiTree.emit(UiNode("Item", label, selected).also { it.callbacks["onClick"] = onClick }) {
                app.widgets.f2_2.content(content, scope, composer)
            }
        }
    }
}
