// Stand-in for kotlinx.coroutines' launch (with default-argument mask) under an invented name, and CoroutineScope as Scope.
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias Scope = CoroutineScope

object Launcher {
    /** Launches [block] (a suspend function of the scope) in [scope]; bit 1 of [mask] means the default context. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job {
        val ctx = if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext
        return scope.launch(ctx, block = block as suspend CoroutineScope.() -> Unit)
    }
}
