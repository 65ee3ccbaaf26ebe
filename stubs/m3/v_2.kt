// Stand-in for Compose UI's DialogWrapper under its minified name: a Dialog with its layout.
package m3

import android.app.Dialog
import android.content.Context

open class v_2(context: Context, @JvmField val j: s_2) : Dialog(context)
