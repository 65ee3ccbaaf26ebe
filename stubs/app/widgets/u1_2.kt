// Headless stand-in for Material OutlinedTextField under its minified name: a field node, its label as child.
package app.widgets

import y0.UiNode
import y0.UiTree

object u1_2 {
    /** OutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, colors). */
    @JvmStatic
    fun a(value: String, onValueChange: Function1<*, *>, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any?,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: Any?, colors: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int) {
        val node = UiNode("TextField", value, value, enabled || defaults and 8 != 0)
        node.callbacks["onValueChange"] = onValueChange
        UiTree.emit(node) { f2_2.content(label, null, composer) }
    }
}
