// Stand-in for kotlinx.coroutines.flow's SafeFlow (flow { }) under its minified name: the real flow builder; e is collect.
package a3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

@Suppress("UNCHECKED_CAST")
class p_2(block: Any?) : Flow<Any?> by flow(block as suspend FlowCollector<Any?>.() -> Unit) {
    suspend fun e(collector: FlowCollector<Any?>) = collect(collector)
}
