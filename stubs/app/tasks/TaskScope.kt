// Stand-in for a coroutine scope's context accessor under an invented name.
package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class TaskScope(@JvmField val scope: CoroutineScope) {
    fun currentContext(): CoroutineContext = scope.coroutineContext
}
