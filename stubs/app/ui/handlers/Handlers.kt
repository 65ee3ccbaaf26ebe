// Stand-in for Compose text field internals under invented names: the legacy text field state, dispose result, scroller position, break and emoji helpers.
package app.ui.handlers

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableFloatStateOf
import java.text.BreakIterator
import androidx.compose.foundation.gestures.Orientation

/** What starting text input needs from a text field. */
class EditorState(
    @JvmField val tracker: Any?,
    @JvmField val valueChangeHandler: Any?,
    @JvmField val imeActionHandler: Any?,
    private val focused: () -> Boolean,
) {
    @JvmField
    var inputSession: Any? = null

    fun isFocused(): Boolean = focused()
}

/** A DisposableEffect result with nothing to undo. */
class EmptyDisposeResult : DisposableEffectResult {
    override fun dispose() {}
}

/** A text field's scroll position along [axis]. */
class ScrollerPosition(@JvmField val axis: Orientation, initial: Float) {
    @JvmField
    val offsetState = mutableFloatStateOf(initial)
}

object TextHelpers {
    /** Finds where the emoji ending at an offset starts. */
    fun interface EmojiHelper {
        fun emojiStart(text: CharSequence, offset: Int): Int
    }

    /** The emoji helper, or null when no emoji support is loaded (as here). */
    @JvmStatic
    fun emojiHelperOrNull(): EmojiHelper? = null

    /** The next character break after [index] in [text], or -1 at the end. */
    @JvmStatic
    fun followingBreak(index: Int, text: String): Int {
        val it = BreakIterator.getCharacterInstance()
        it.setText(text)
        val next = it.following(index)
        return if (next == BreakIterator.DONE) -1 else next
    }
}
