package org.prirorel.app

import kotlinx.coroutines.CoroutineScope

/** Shows [message] in the screen's snackbar host. */
class ShowMessageCoroutine(
    private val host: p5.e_2,
    private val message: String,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.showSnackbar(message)
    }
}
