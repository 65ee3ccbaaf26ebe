// Stand-in for androidx.activity.result.ActivityResultRegistry's state under its minified name (androidx.activity is not on the class path): a request code to key, b key to request code, c lifecycle containers by key, d launched keys, e callbacks, f parsed pending results, g pending results.
package app.callback

import android.os.Bundle

open class l_2 {
    @JvmField val a: MutableMap<Int, String> = LinkedHashMap()
    @JvmField val b: MutableMap<String, Int> = LinkedHashMap()
    @JvmField val c: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField val d: MutableList<String> = ArrayList()
    @JvmField val e: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField val f: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField val g: Bundle = Bundle()
}
