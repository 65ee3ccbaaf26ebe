/*
 * Holds a progress fraction as a StateFlow for observers; setProgress clamps any input into 0..1,
 * so 1.5 becomes 1.
 */
package progress

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A progress value from 0 to 1; 1 means complete. */
class ProgressState {
    private val value = MutableStateFlow(0f)

    val progress: StateFlow<Float> = value.asStateFlow()

    fun setProgress(fraction: Float) {
        value.value = fraction.coerceIn(0f, 1f)
    }
}
