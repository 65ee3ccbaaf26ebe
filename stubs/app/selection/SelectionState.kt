// Stand-in for Compose's TextPreparedSelection (text, packed selection and word/line boundaries) under an invented name.
package app.selection

import java.text.BreakIterator

class SelectionState(@JvmField val value: Value, @JvmField val selection: Long) {
    class Value(@JvmField val text: String)

    private val cursor: Int get() = (selection and 0xFFFFFFFFL).toInt()

    /** Start of the word before the cursor, or null at the start of the text. */
    fun previousWordOffset(): Int? {
        if (cursor <= 0) return null
        val it = BreakIterator.getWordInstance().also { b -> b.setText(value.text) }
        var off = it.preceding(cursor)
        while (off > 0 && value.text.substring(off, it.following(off).coerceAtMost(value.text.length)).isBlank()) off = it.preceding(off)
        return off.coerceAtLeast(0)
    }

    /** End of the word after the cursor, or null at the end of the text. */
    fun nextWordOffset(): Int? {
        if (cursor >= value.text.length) return null
        val it = BreakIterator.getWordInstance().also { b -> b.setText(value.text) }
        var off = it.following(cursor)
        while (off != BreakIterator.DONE && off < value.text.length && value.text.substring(it.preceding(off).coerceAtLeast(0), off).isBlank()) off = it.following(off)
        return if (off == BreakIterator.DONE) value.text.length else off
    }

    /** Start of the cursor's line, or null when the cursor is already there. */
    fun lineStartOffset(): Int? {
        val start = value.text.lastIndexOf('\n', cursor - 1) + 1
        return if (start == cursor) null else start
    }

    /** End of the cursor's line, or null when the cursor is already there. */
    fun lineEndOffset(): Int? {
        val end = value.text.indexOf('\n', cursor).let { if (it < 0) value.text.length else it }
        return if (end == cursor) null else end
    }
}
