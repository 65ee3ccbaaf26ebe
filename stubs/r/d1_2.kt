// Headless stand-in for Compose animation's InfiniteTransition under its minified name.
package r

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class d1_2 {
    /** Whether it is running. */
    @JvmField
    val b: MutableState<Any?> = mutableStateOf(false)

    /** Stops it. */
    fun g() {
        b.value = false
    }
}
