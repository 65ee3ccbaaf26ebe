// Stand-in for kotlinx.coroutines' internal StateFlow helpers: the slot markers NONE and PENDING and fuseSharedFlow.
package app.install.work

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object StateSupport {
    /** A slot's collector is running (or a wake-up came while it ran). */
    @JvmField
    val NONE: Any = object : Any() {
        override fun toString() = "NONE"
    }

    /** A slot's collector is about to wait for the next change. */
    @JvmField
    val PENDING: Any = object : Any() {
        override fun toString() = "PENDING"
    }

    private const val OPTIONAL_CHANNEL = -3

    /** Puts [flow] behind a buffer of [capacity] with [onBufferOverflow], collected in [context]. */
    @JvmStatic
    fun <T> fuse(flow: ValueSink<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ValueSink<T>? {
        var fused: Flow<T> = flow
        if (context != EmptyCoroutineContext) fused = fused.flowOn(context)
        fused = when (capacity) {
            Channel.CONFLATED -> fused.conflate()
            OPTIONAL_CHANNEL -> fused
            else -> fused.buffer(capacity, onBufferOverflow)
        }
        return Fused(fused)
    }

    private class Fused<T>(private val flow: Flow<T>) : ValueSink<T>, Flow<T> by flow {
        override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ValueSink<T>? =
            fuse(this, context, capacity, onBufferOverflow)
    }
}
