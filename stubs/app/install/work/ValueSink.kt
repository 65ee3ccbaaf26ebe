// Stand-in for kotlinx.coroutines' internal FusibleFlow: a flow that can merge a following buffer or flowOn into itself.
package app.install.work

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

interface ValueSink<T> : Flow<T> {
    fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ValueSink<T>?
}
