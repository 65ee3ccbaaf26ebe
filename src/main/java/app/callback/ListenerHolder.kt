/*
 * Holds a coroutine scope alongside a copy-on-write listener list and an optional
 * function-reference callback.
 */
package app.callback

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.FunctionReferenceImpl

class ListenerHolder(
    val scope: CoroutineScope,
) {
    val listeners = CopyOnWriteArrayList<Any?>()
    var callback: FunctionReferenceImpl? = null
}
