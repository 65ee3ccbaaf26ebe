// Headless stand-ins for Compose foundation's text context-menu and gesture nodes under minified names: a a data node (r its builder block), c_2 a menu node (t adds its items), g_2 a tap node (z0 its scope, t its cache), f_2 a request, j_2 an owner with start and end callbacks (u, v).
package m0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class a(@JvmField val r: Any?)

open class c_2(@JvmField val t: (Any?, Any?) -> Any?)

open class g_2 {
    @JvmField var t: Cache? = null
    private val scope = MainScope()

    fun z0(): CoroutineScope = scope

    class Cache(@JvmField val g: Any?)
}

class f_2(@JvmField val node: g_2, @JvmField val offset: Long)

open class j_2 {
    @JvmField var u: (() -> Unit)? = null
    @JvmField var v: (() -> Unit)? = null
}
