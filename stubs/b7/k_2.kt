// Stand-in for an interaction collector R8 merged into kotlinx.coroutines.flow's b7: keeps the press, hover and focus in progress in three refs.
package b7

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

@Suppress("UNUSED_PARAMETER")
class k_2(private val press: Ref.ObjectRef<Any?>, private val hover: Ref.ObjectRef<Any?>, private val focus: Ref.ObjectRef<Any?>, node: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is x.l_2 -> press.element = value
            is x.m_2, is x.k_2 -> press.element = null
            is x.i -> hover.element = value
            is x.g_2 -> focus.element = value
            is x.h_2 -> focus.element = null
        }
    }
}
