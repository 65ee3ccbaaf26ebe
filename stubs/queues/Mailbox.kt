// Stand-in for a message queue of Compose's internals under an invented name: posts go to an unlimited kotlinx channel.
package queues

import kotlinx.coroutines.channels.Channel

class Mailbox {
    @JvmField
    val channel = Channel<Any?>(Channel.UNLIMITED)

    fun post(message: Any?) {
        channel.trySend(message)
    }
}
