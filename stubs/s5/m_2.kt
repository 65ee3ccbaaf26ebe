// Stand-in for Compose runtime's produceState/collectAsState collector under its minified name: each value goes into the state scope.
package s5

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
class m_2(private val scope: y0.j1_2, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
