// Stand-in for a Runnable lambda R8 merged into androidx.lifecycle under a minified name: kind 10 takes a view out of its parent.
package androidx.lifecycle

import android.view.View
import android.view.ViewGroup

class b0_2(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        val view = target as View
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
