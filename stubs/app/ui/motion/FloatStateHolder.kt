// Stand-in for a Compose animated float holder under an invented name: its value cell takes floats through setValue.
package app.ui.motion

import androidx.compose.runtime.mutableFloatStateOf

class FloatStateHolder(initial: Float = 0f) {
    @JvmField
    val value = Cell(initial)

    class Cell(initial: Float) {
        @JvmField
        val state = mutableFloatStateOf(initial)

        fun setValue(v: Float) {
            state.floatValue = v
        }
    }
}
