// Headless stand-in for Material3's SnackbarHostState under its minified name: keeps the message being shown.
package p5

import kotlinx.coroutines.flow.MutableStateFlow

class e_2 {
    /** The message on screen, null when none. */
    val currentMessage = MutableStateFlow<String?>(null)

    /** showSnackbar(message): shows it until the next one (headless: nothing to wait for). */
    suspend fun showSnackbar(message: String) {
        currentMessage.value = message
    }
}
