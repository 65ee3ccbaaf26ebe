// Headless stand-in for Material Switch under its minified name: a switch node with its checked value.
package app.widgets

import y0.UiNode
import y0.UiTree

object v3_2 {
    /** Switch(checked, onCheckedChange, modifier, enabled, colors); bit 16 of [defaults] means enabled was left out. */
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Any?, enabled: Boolean, colors: Any?,
        composer: Any?, changed: Int, defaults: Int) {
        val node = UiNode("Switch", null, checked, enabled || defaults and 16 != 0)
        node.callbacks["onCheckedChange"] = onCheckedChange
        UiTree.emit(node)
    }
}
