// Stand-in for Compose runtime suspend lambdas under their minified name: collect a flow into a produce scope, or emit a snapshot value.
package y0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class l2_2(private val first: Any?, private val second: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    /** collectAsState's body: collects [flow] into [scope]. */
    constructor(flow: Flow<*>, scope: j1_2, completion: Any?, kind: Int) : this(flow, scope, kind)

    /** snapshotFlow's body: emits [target] to the collector it runs on. */
    constructor(target: Any?, completion: Any?) : this(target, null, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (first as Flow<Any?>).collect { (second as j1_2).value = it }
            else -> (p1 as FlowCollector<Any?>).emit(first)
        }
        return Unit
    }
}
