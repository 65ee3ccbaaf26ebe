// Headless stand-in for a Compose text-field snapshot lambda under its minified name: reads its state.
package r0

import androidx.compose.runtime.State

class h0_2(@JvmField val state: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = (state as? State<*>)?.value
}
