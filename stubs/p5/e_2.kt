// Headless stand-in for Material3's SnackbarHostState under its minified name: keeps the message being shown.
package p5

import kotlinx.coroutines.delay

class e_2 {
    /** The message on screen, null when none (a state: the screen composes again when it changes). */
    val currentMessage = y0.t0<String?>(null)

    /** showSnackbar(message): shows it for a short snackbar's time (4 s), then it goes. */
    suspend fun showSnackbar(message: String) {
        currentMessage.value = message
        try {
            delay(4000L)
        } finally {
            if (currentMessage.value == message) currentMessage.value = null
        }
    }
}
