// Stand-in for kotlinx.coroutines.channels' ProducerCoroutine under its minified name: a coroutine that feeds the real channel it wraps and closes it when done.
package z6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Runs a producer whose channel calls go to the wrapped channel, closed on completion. On
 * cancellation, a failed close is silently dropped here, whereas kotlinx.coroutines reports it as
 * an unhandled exception unless handled.
 */
@OptIn(InternalCoroutinesApi::class)
class o_2(parentContext: CoroutineContext, private val target: Channel<Any?>) :
    AbstractCoroutine<Any?>(parentContext, true, true), ProducerScope<Any?>, Channel<Any?> by target {

    override val isActive: Boolean get() = super<AbstractCoroutine>.isActive

    override fun cancel(cause: java.util.concurrent.CancellationException?) {
        cancelInternal(cause ?: java.util.concurrent.CancellationException("Producer was cancelled"))
    }

    @Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
    override fun cancel(cause: Throwable?): Boolean {
        cancelInternal(cause ?: java.util.concurrent.CancellationException("Producer was cancelled"))
        return true
    }

    override fun cancelInternal(cause: Throwable) {
        val exception = cause as? java.util.concurrent.CancellationException
            ?: java.util.concurrent.CancellationException(cause.message).apply { initCause(cause) }
        target.cancel(exception)
        cancelCoroutine(exception)
    }

    override val channel: SendChannel<Any?> get() = this

    override fun onCompleted(value: Any?) {
        target.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        target.close(cause)
    }
}
