/*
 * Adapts a suspend transform into a collector step that emits one transformed result downstream
 * per call.
 */
package app.install.work

import kotlinx.coroutines.flow.FlowCollector

class TransformCollector(
    private val transform: suspend (Any?) -> Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val result = transform(value)
        collector.emit(result)
    }
}
