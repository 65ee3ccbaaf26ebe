// Stand-in for Compose UI's WindowRecomposer helpers under their minified name.
package m2

import android.view.View

object z2_2 {
    /** The composition context stored on [view] (its compose tag). */
    @JvmStatic fun b(view: View): Any? = view.getTag(com.solribex.almerex.R.id.androidx_compose_ui_view_composition_context)
}
