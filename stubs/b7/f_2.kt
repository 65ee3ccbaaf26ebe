// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlow's collectToFun under its minified name: collects the flow into the producer's channel.
package b7

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

@Suppress("UNUSED_PARAMETER")
class f_2(private val flow: Any?, completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        val producer = scope as ProducerScope<Any?>
        (flow as Flow<Any?>).collect { producer.send(it) }
        return Unit
    }
}
