// Headless stand-in for Material Icon's vector and painter forms: an icon node named by its description.
package app.widgets

import y0.UiNode
import y0.UiTree

object IconViews {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun vectorIcon(image: y1.f_2, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int,
        defaults: Int) {
        UiTree.emit(UiNode("Icon", contentDescription, image))
    }

    /** Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic
    fun paintIcon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int) {
        UiTree.emit(UiNode("Icon", contentDescription, painter))
    }
}
