// Stand-ins for kotlinx.coroutines.flow names that sit in app.install.work under minified names: i0_2 a Flow, z_2 collect.
package app.install.work

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias i0_2 = Flow<Any?>

object z_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun j(flow: Any?, collector: Any?) = (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>)
}
