// Stand-in for kotlinx.coroutines.channels' channel iterator under its minified name: b is hasNext, c is next, on the channel's real iterator.
package z6

import kotlinx.coroutines.channels.ReceiveChannel

class b_2(channel: ReceiveChannel<Any?>) {
    private val iterator = channel.iterator()

    suspend fun b(): Boolean = iterator.hasNext()

    fun c(): Any? = iterator.next()
}
