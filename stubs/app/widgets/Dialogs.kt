// Headless stand-in for Material AlertDialog: a dialog node with its dismiss callback, its slots composed inside.
package app.widgets

import y0.UiNode
import y0.UiTree

object Dialogs {
    /** The dialog's spacing (dp). */
    @JvmField
    val spacing: Float = 24.0f

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, shape, colours, elevation, properties). */
    @JvmStatic
    fun dialog(onDismissRequest: Function0<*>?, confirmButton: Any?, modifier: Any?, dismissButton: Any?, icon: Any?,
        title: Any?, shape: Any?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long,
        elevation: Float, properties: Any?, composer: Any?, changed: Int, changed1: Int) {
        UiTree.emit(UiNode("Dialog").also { it.callbacks["onDismissRequest"] = onDismissRequest }) {
            f2_2.content(icon, null, composer)
            f2_2.content(title, null, composer)
            f2_2.content(confirmButton, null, composer)
            f2_2.content(dismissButton, null, composer)
        }
    }
}
