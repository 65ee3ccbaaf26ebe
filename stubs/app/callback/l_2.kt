// Stand-in for androidx.activity.result.ActivityResultRegistry under its minified name (androidx.activity is not on the class path): a request code to key, b key to request code, c lifecycle containers by key, d launched keys, e callbacks, f parsed pending results, g pending results; launch and dispatchResult as androidx has them.
package app.callback

import android.content.Intent
import android.os.Bundle
import e.a as ActivityResult
import e.b_2 as CallbackAndContract

open class l_2 {
    @JvmField val a: MutableMap<Int, String> = LinkedHashMap()
    @JvmField val b: MutableMap<String, Int> = LinkedHashMap()
    @JvmField val c: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField val d: MutableList<String> = ArrayList()
    @JvmField val e: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField val f: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField val g: Bundle = Bundle()

    /** The launcher of [key] launched with [input]: the key counts as launched, then the host asks ([onLaunch]). */
    fun launch(key: String, contract: f.a<*, *>, input: Any?) {
        val requestCode = b[key] ?: throw IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher")
        d.add(key)
        onLaunch(requestCode, contract, input)
    }

    /** onLaunch: the host activity starts what [contract] asks for. */
    open fun onLaunch(requestCode: Int, contract: f.a<*, *>, input: Any?) {}

    /**
     * dispatchResult: a launched key's callback (RegisterLauncherLambda's listener, holding the
     * current callback) gets the parsed result once; any other result waits in [g].
     */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = a[requestCode] ?: return false
        val callback = e[key] as CallbackAndContract?
        if (callback != null && d.remove(key)) {
            @Suppress("UNCHECKED_CAST")
            (((callback.a as app.ui.ZipProgressListener).operation as y0.t0<*>).value as (Any?) -> Any?).invoke(callback.b.M(data, resultCode))
        } else {
            f.remove(key)
            g.putParcelable(key, ActivityResult(resultCode, data))
        }
        return true
    }
}
