// Stand-in for kotlinx.coroutines.flow's mapLatest transform under its minified name: emits what the transform gives for each value.
package a7

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class j_2(private val transform: Any, completion: Continuation<Any?>?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) =
        collector.emit((transform as suspend (Any?) -> Any?).invoke(value))
}
