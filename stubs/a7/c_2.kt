// Stand-in for the flow collectors R8 merged into kotlinx.coroutines.flow under a minified name: kind 3 animates to each value, 4 and 5 take a node's interactions (headless: none shown), 6 keeps the presses and focuses in progress and whether there are any.
package a7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class c_2(private val first: Any?, private val kind: Int, private val second: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> (second as CoroutineScope).launch { r.c_2.c(first as r.c_2, value, null, null, 12) }
            6 -> {
                val list = first as MutableList<Any?>
                when (value) {
                    is x.l_2, is x.g_2 -> list.add(value)
                    is x.m_2 -> list.remove(value.a)
                    is x.k_2 -> list.remove(value.a)
                    is x.h_2 -> list.remove(value.a)
                }
                (second as y0.t0<Any?>).value = list.isNotEmpty()
            }
            else -> Unit
        }
    }
}
