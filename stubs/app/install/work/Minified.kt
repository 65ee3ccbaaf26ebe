// Stand-in for kotlinx.coroutines.flow's collect under a minified name that sits in app.install.work (z_2).
package app.install.work

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object z_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun j(flow: Any?, collector: Any?) = (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>)
}
