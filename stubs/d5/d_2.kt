// Stand-in for Compose runtime's snapshotFlow body under its minified name: emits the producer's current value (headless: no later snapshot changes are observed).
package d5

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
class d_2(private val producer: Function0<*>, completion: Any?) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?): Any? {
        (collector as FlowCollector<Any?>).emit(producer.invoke())
        return Unit
    }
}
