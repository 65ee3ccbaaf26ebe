// Stand-in for the settings screen's colour-DMD switch callback under its minified name: hands the new value to the app's PrefCallback (mode 1).
package s5

import android.content.Context
import app.launcher.PrefCallback

class f_2(context: Context, state: y0.t0<Any?>) : (Any?) -> Any? {
    private val callback = PrefCallback(context, state)

    override fun invoke(p1: Any?): Any? {
        callback.invoke(p1 as Boolean)
        return Unit
    }
}
