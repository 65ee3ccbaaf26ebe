// Headless stand-in for small Compose/Material click lambdas under their minified name; kind 16 sets its state to true.
package b0

import androidx.compose.runtime.MutableState

class n_2(@JvmField val state: Any?, @JvmField val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = true
        return Unit
    }
}
