// Stand-in for Compose UI's PopupLayout under its minified name: a View in the window manager.
package m3

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

open class x_2(context: Context, @JvmField val o: View) : FrameLayout(context) {
    /** The window manager. */
    @JvmField val r: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /** The popup's layout params. */
    @JvmField val s = WindowManager.LayoutParams()
    /** The anchor's last location on screen. */
    @JvmField val E = IntArray(2)
    /** The popup's composition. */
    @JvmField var f: y0.e0_2? = null

    /** updateParameters(onDismiss, properties, testTag, layoutDirection). */
    open fun j(onDismiss: () -> Unit, properties: a0_2, testTag: String, direction: i3.m_2) {}

    /** updatePosition. */
    open fun k() {}
}
