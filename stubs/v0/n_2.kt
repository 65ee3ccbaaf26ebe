// Headless stand-in for Material3 TopAppBar under its minified name: composes its title, navigation and actions slots.
package v0

import y0.UiNode
import y0.UiTree

object n_2 {
    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors). */
    @JvmStatic
    fun b(title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: Any?, composer: Any?, changed: Int, defaults: Int) {
        UiTree.emit(UiNode("TopAppBar")) {
            app.widgets.f2_2.content(title, null, composer)
            app.widgets.f2_2.content(navigationIcon, null, composer)
            app.widgets.f2_2.content(actions, app.widgets.f2_2.rowScope, composer)
        }
    }
}
