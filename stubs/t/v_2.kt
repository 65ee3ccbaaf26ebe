// Headless stand-in for Compose clickable's node under its minified name: pressed interactions and its scope.
package t

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class v_2 {
    /** Presses by key: metadata words, values, clear. */
    @JvmField
    val F = Presses()

    @JvmField
    var t_3: x.j_2? = null

    @JvmField
    var H: x.l_2? = null

    private val scope = MainScope()

    /** Called on focus; neutral. */
    fun T0() {}

    /** The node's coroutine scope. */
    fun z0(): CoroutineScope = scope

    class Presses {
        @JvmField
        var a_2: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f80L or 0xffL)

        @JvmField
        var c: Array<Any?> = arrayOfNulls(8)

        fun a() {
            c.fill(null)
        }
    }
}
