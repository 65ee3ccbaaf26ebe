// Stand-in for Compose's TextFieldSelectionManager under an invented name: a text field's value, layout and handle-drag state.
package app.text.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import selection.Handle

class TextFieldState(
    @JvmField var value: TextFieldValue,
    @JvmField var onValueChange: (TextFieldValue) -> Unit,
    @JvmField var offsetMapping: OffsetMapping = OffsetMapping.Identity,
) {
    /** The text layout a field draws and where it sits. */
    class LayoutState(@JvmField var layoutResult: LayoutResult?) {
        @JvmField
        val isInTouchMode: MutableState<Boolean> = mutableStateOf(true)
    }

    /** A laid-out text: offsets at positions and positions of offsets, in its inner coordinates. */
    interface LayoutResult {
        fun toInnerCoordinates(position: Offset): Offset
        fun getOffsetForPosition(position: Offset, coerceInVisibleBounds: Boolean): Int
        fun positionOfOffset(offset: Int): Offset
    }

    /** Short haptic feedback on a handle move. */
    fun interface Haptics {
        fun a()
    }

    @JvmField
    var layoutState: LayoutState? = null

    @JvmField
    var hapticFeedback: Haptics? = null

    var dragBeginPosition: Offset = Offset.Zero

    var dragTotalDistance: Offset = Offset.Zero

    @JvmField
    val currentDragPositionState: MutableState<Offset?> = mutableStateOf(null)

    val currentDragPosition: Offset? get() = currentDragPositionState.value

    @JvmField
    val draggingHandle: MutableState<Handle?> = mutableStateOf(null)

    var previousSelection: TextRange? = null

    @JvmField
    var previousRawDragOffset: Int = -1

    @JvmField
    val toolbarShown: MutableState<Boolean> = mutableStateOf(false)

    fun updateFloatingToolbar(show: Boolean) {
        toolbarShown.value = show
    }

    /** Where the start or end handle sits: the position of that end of the selection in the layout. */
    fun getHandlePosition(isStartHandle: Boolean): Offset {
        val layout = layoutState?.layoutResult ?: return Offset.Unspecified
        val offset = if (isStartHandle) value.selection.start else value.selection.end
        return layout.positionOfOffset(offsetMapping.originalToTransformed(offset))
    }

    /** Moves the dragged end of the selection to [position]; the new range when it changed, else null. */
    @Suppress("UNUSED_PARAMETER")
    fun updateSelection(
        value: TextFieldValue,
        position: Offset,
        isStartOfSelection: Boolean,
        isStartHandle: Boolean,
        adjustment: b3.i0_2,
        isTouchBasedSelection: Boolean,
    ): TextRange? {
        val layout = layoutState?.layoutResult ?: return null
        val raw = layout.getOffsetForPosition(position, true)
        previousRawDragOffset = raw
        val offset = offsetMapping.transformedToOriginal(raw)
        val range = if (isStartHandle) TextRange(offset, value.selection.end) else TextRange(value.selection.start, offset)
        if (range == value.selection) return null
        if (isTouchBasedSelection) hapticFeedback?.a()
        onValueChange(createTextFieldValue(value.annotatedString, range))
        previousSelection = range
        return range
    }

    companion object {
        @JvmStatic
        fun createTextFieldValue(annotatedString: AnnotatedString, selection: TextRange): TextFieldValue =
            TextFieldValue(annotatedString, selection)
    }
}

/** Handle positions are taken one pixel up, inside the line. */
fun getAdjustedCoordinates(position: Offset): Offset = Offset(position.x, position.y - 1f)
