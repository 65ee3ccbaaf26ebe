// Stand-in for a suspend lambda of kotlinx.coroutines' launch under an invented name: runs a suspend block in the launched scope.
package app.callbacks

import kotlinx.coroutines.CoroutineScope

class BlockRunner(private val block: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
