/*
 * Lets the user drag either end of a selection. onDown marks which handle is moving, records its
 * position in layout-inner coordinates and resets the drag totals. Each onDrag adds its delta and
 * passes the new point to updateSelection for that end while keeping the floating toolbar hidden.
 * onUp and onStop clear the drag state and show the toolbar again.
 */
package app.text.selection

import androidx.compose.ui.geometry.Offset
import app.ui.handlers.DragObserver
import selection.Handle

/**
 * Drag observer for the selection start or end handle.
 */
class SelectionDragCallback(
    val state: TextFieldState,
    val isStartHandle: Boolean,
) : DragObserver {
    /**
     * Setup happens here because onStart is empty. The dragging handle is set even when no layout
     * is available.
     */
    override fun onDown() {
        state.draggingHandle.value =
            if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd

        val position = getAdjustedCoordinates(state.getHandlePosition(isStartHandle))
        val layoutState = state.layoutState
        val layout = layoutState?.layoutResult
        if (layout != null) {
            val localOffset = layout.toInnerCoordinates(position)
            state.dragBeginPosition = localOffset
            state.currentDragPositionState.value = localOffset
            state.dragTotalDistance = Offset.Zero
            state.previousRawDragOffset = -1

            state.layoutState?.isInTouchMode?.value = true

            state.updateFloatingToolbar(false)
        }
    }

    override fun onDrag(delta: Offset) {
        state.dragTotalDistance = state.dragTotalDistance + delta
        // No layout check guards this path. currentDragPosition is read back right after being
        // set, hence the non-null assertion below.
        val current = state.dragBeginPosition + state.dragTotalDistance
        state.currentDragPositionState.value = current
        state.updateSelection(
            state.value,
            state.currentDragPosition!!,
            false,
            isStartHandle,
            SelectionAdjustments.handleDrag,
            true,
        )

        state.updateFloatingToolbar(false)
    }

    override fun onStart(startPosition: Offset, adjustment: b3.i0_2) {}

    /**
     * onUp and onStop end the drag the same way and pass true to bring the toolbar back.
     */
    override fun onUp() {
        state.draggingHandle.value = null
        state.currentDragPositionState.value = null
        state.updateFloatingToolbar(true)
    }

    override fun onStop() {
        state.draggingHandle.value = null
        state.currentDragPositionState.value = null
        state.updateFloatingToolbar(true)
    }

    override fun onCancel() {}
}
