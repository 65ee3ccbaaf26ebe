// Headless stand-in for Compose's scroll event channel holder under its minified name.
package v

import kotlinx.coroutines.channels.Channel

class h1_2 {
    @JvmField
    val e: Channel<Any?> = Channel(Channel.UNLIMITED)

    /** Takes the next event. */
    fun f(next: c1_2) {}

    companion object {
        /** The next pending event, or null. */
        @JvmStatic
        fun e(channel: Channel<Any?>): c1_2? = channel.tryReceive().getOrNull() as c1_2?
    }
}
