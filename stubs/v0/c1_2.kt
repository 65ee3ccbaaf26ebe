// Headless stand-in for Material3 Icon under its minified name: an icon node named by its description.
package v0

import y0.UiNode
import y0.UiTree

object c1_2 {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun b(image: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) {
        UiTree.emit(UiNode("Icon", contentDescription, image))
    }
}
