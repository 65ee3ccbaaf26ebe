// Stand-in for Compose UI's DialogLayout under its minified name: holds the dialog window.
package m3

import android.content.Context
import android.view.Window
import android.widget.FrameLayout

open class s_2(context: Context, @JvmField val l: Window?) : FrameLayout(context), u_2 {
    /** The dialog content's composition. */
    @JvmField var f: y0.e0_2? = null
}
