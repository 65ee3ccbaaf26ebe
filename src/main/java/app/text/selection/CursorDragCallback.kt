/*
 * Moves the collapsed cursor as the user drags its handle. onStart records the handle position in
 * the layout's inner coordinates and resets the accumulated distance. Each onDrag adds its delta,
 * turns the resulting point into a text offset through the layout and the offset mapping, and
 * emits a new value only when that offset differs from the current selection. onUp and onStop
 * clear the drag state.
 */
package app.text.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import app.ui.handlers.DragObserver
import selection.Handle

/**
 * Drag observer for the cursor handle: moves the collapsed selection to the dragged position.
 */
class CursorDragCallback(
    val state: TextFieldState
) : DragObserver {
    /**
     * When no layout result exists yet, nothing here runs, so the begin position and distance from
     * an earlier drag stay in place for the next onDrag.
     */
    override fun onStart(startPosition: Offset, adjustment: b3.i0_2) {
        val position = getAdjustedCoordinates(state.getHandlePosition(true))
        val layoutState = state.layoutState
        val layout = layoutState?.layoutResult
        if (layout != null) {
            val localOffset = layout.toInnerCoordinates(position)
            state.dragBeginPosition = localOffset
            state.currentDragPositionState.value = localOffset
            // Resetting the total makes the begin-plus-distance sum in onDrag start at the handle:
            // begin (40,10) with deltas (5,0) and (3,0) gives (48,10).
            state.dragTotalDistance = Offset.Zero
            state.draggingHandle.value = Handle.Cursor

            state.updateFloatingToolbar(false)
        }
    }

    override fun onDrag(delta: Offset) {
        // The delta is accumulated before the layout check, so moves that arrive while the layout
        // is missing still count toward the position.
        state.dragTotalDistance = state.dragTotalDistance + delta
        val layoutState = state.layoutState
        val layout = layoutState?.layoutResult
        if (layout != null) {
            val current = state.dragBeginPosition + state.dragTotalDistance
            state.currentDragPositionState.value = current

            // Calculate new selection
            val offset = state.offsetMapping.transformedToOriginal(
                layout.getOffsetForPosition(state.currentDragPosition!!, true)
            )

            // Collapsed selection at the dragged offset
            val collapsed = TextRange(offset, offset)

            // Comparing with the current selection skips haptics, onValueChange and the
            // previousSelection write while the drag stays on the same character offset.
            if (collapsed != state.value.selection) {
                // Only give haptic feedback when the selection changes
                val currentLayoutState = state.layoutState
                // Feedback runs when the layout state is missing or reports touch mode; the call
                // is skipped when hapticFeedback is null.
                if (currentLayoutState == null || currentLayoutState.isInTouchMode.value) {
                    state.hapticFeedback?.a()
                }

                // Mutate selection to model and emit
                state.onValueChange(TextFieldState.createTextFieldValue(state.value.annotatedString, collapsed))

                // Persist new selection
                state.previousSelection = collapsed
            }
        }
    }

    override fun onDown() {}

    /**
     * This only ends the drag state; the selection stays where the last onDrag put it.
     */
    override fun onUp() {
        state.draggingHandle.value = null
        state.currentDragPositionState.value = null
    }

    override fun onStop() {
        state.draggingHandle.value = null
        state.currentDragPositionState.value = null
    }

    override fun onCancel() {}
}
