// Stand-in for an interaction collector R8 merged into kotlinx.coroutines.flow's b7: keeps the press, hover and focus in progress in three refs.
package b7

import kotlin.jvm.internal.c0_2
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
class k_2(private val press: c0_2, private val hover: c0_2, private val focus: c0_2, node: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is x.l_2 -> press.d = value
            is x.m_2, is x.k_2 -> press.d = null
            is x.i -> hover.d = value
            is x.g_2 -> focus.d = value
            is x.h_2 -> focus.d = null
        }
    }
}
