// Stand-in for Compose's legacy TextFieldState / TextLayoutResultProxy (what a selection handle reads) under invented names.
package textfield

import geometry.Position
import input.FieldValue

class TextFieldState(
    /** The handle being dragged (selection.Handle) or null. */
    @JvmField val handleState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField var layoutState: LayoutProxy?,
    @JvmField val offsetMapping: OffsetMap,
    private val value: () -> FieldValue,
    private val drag: () -> Position?,
) {
    fun dragPosition(): Position? = drag()

    fun fieldValue(): FieldValue = value()

    fun text(): FieldValue? = value()

    /** Maps offsets in the field's text to offsets in the shown (transformed) text. */
    fun interface OffsetMap {
        fun mapOffset(offset: Int): Int
    }

    class Delegate(@JvmField val text: FieldValue?)

    class LayoutProxy(@JvmField val delegate: Delegate, private val layout: () -> LayoutResult?) {
        fun layoutResult(): LayoutResult? = layout()
    }

    interface Paragraphs {
        fun lineForOffset(offset: Int): Int
        fun lineTop(line: Int): Float
        fun lineBottom(line: Int): Float
    }

    interface Result {
        val paragraphs: Paragraphs
        fun lineLeft(line: Int): Float
        fun lineRight(line: Int): Float
    }

    interface LayoutResult {
        val result: Result

        /** A position in the field (packed floats) in the text layout's space. */
        fun toLayout(position: Long): Long
    }
}
