// Stand-in for kotlinx.coroutines.flow's collect under its merged minified name.
package a7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object z_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun j(flow: Any, collector: Any) = (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>)
}
