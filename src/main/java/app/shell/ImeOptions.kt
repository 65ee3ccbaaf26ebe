/*
 * Holds keyboard settings as an immutable value with field-by-field `equals`, a `hashCode` built
 * with `Hashing` helpers plus the hash of the hint locales' list, and a readable `toString`.
 */
package app.shell

import app.hash.Hashing
import app.locale.UserLocaleList

class ImeOptions(
    val singleLine: Boolean,
    val capitalization: Int,
    val autoCorrect: Boolean,
    val keyboardType: Int,
    val imeAction: Int,
    val hintLocales: UserLocaleList
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImeOptions && singleLine == other.singleLine && capitalization == other.capitalization && autoCorrect == other.autoCorrect && keyboardType == other.keyboardType && imeAction == other.imeAction && hintLocales == other.hintLocales
    }

    override fun hashCode(): Int = Hashing.hashInt(imeAction, Hashing.hashInt(keyboardType, Hashing.hashBoolean(Hashing.hashInt(capitalization, this.singleLine.hashCode() * 31, 31), 31, this.autoCorrect), 31), 961) + hintLocales.locales.hashCode()

    /**
     * Capitalization codes -1 to 3 get names and any other value prints "Invalid";
     * `platformImeOptions` is always printed as null.
     */
    override fun toString(): String = "ImeOptions(singleLine=$singleLine, capitalization=${when (capitalization) { -1 -> "Unspecified"; 0 -> "None"; 1 -> "Characters"; 2 -> "Words"; 3 -> "Sentences"; else -> "Invalid" }}, autoCorrect=$autoCorrect, keyboardType=${KeyboardType.label(keyboardType)}, imeAction=${ImeAction.label(imeAction)}, platformImeOptions=null, hintLocales=$hintLocales)"

    companion object {
        /**
         * Capitalization 0 prints as "None", with autocorrect on.
         */
        val Default: ImeOptions = ImeOptions(false, 0, true, 1, 1, UserLocaleList.DEFAULT)
    }
}
