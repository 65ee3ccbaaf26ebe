// Headless stand-in for Compose UI's AndroidView under its minified name: the factory makes the view once (remembered), the update runs on every composition, and a view node holds it.
package l3

import android.content.Context
import y0.UiNode
import y0.UiTree

object i {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(factory: (Any?) -> Any?, modifier: Any?, update: (Any?) -> Any?, composer: Any?, changed: Int) {
        val p = composer as y0.p_2
        var view = p.L()
        if (view === y0.l_2.a) {
            view = factory.invoke(p.j(m2.o0_2.b) as Context)
            p.h0(view)
        }
        update.invoke(view)
        UiTree.emit(UiNode("AndroidView", null, view))
    }
}
