// Stand-in for Compose text's TextDragObserver under an invented name: the gesture callbacks of a dragged selection handle.
package app.ui.handlers

import androidx.compose.ui.geometry.Offset

interface DragObserver {
    fun onDown()

    fun onStart(startPosition: Offset, adjustment: b3.i0_2)

    fun onDrag(delta: Offset)

    fun onUp()

    fun onStop()

    fun onCancel()
}
