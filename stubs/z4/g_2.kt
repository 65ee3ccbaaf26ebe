// Stand-in for Coil-Compose's painter-state collector under its minified name: headless, the painter keeps no state to update.
package z4

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
class g_2(painter: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
