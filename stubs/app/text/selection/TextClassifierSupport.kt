// Stand-in for Compose text's smart-selection helpers: the classifier of a helper and a classifier's suggested selection.
package app.text.selection

import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange

/** Runs [block] with the helper's text classifier, taking the system's one the first time. */
suspend fun <T> withTextClassifier(helper: TextClassificationHelper, block: suspend (TextClassifier) -> T): T {
    val classifier = synchronized(helper.lock) {
        helper.textClassifier ?: helper.context.getSystemService(TextClassificationManager::class.java)!!.textClassifier
            .also { helper.textClassifier = it }
    }
    return block(classifier)
}

/** The range the classifier suggests around [selection] of [text] (in the helper's locales). */
fun suggestSelection(classifier: TextClassifier, selection: TextRange, text: String, helper: TextClassificationHelper): TextRange? {
    val request = TextSelection.Request.Builder(text, selection.min, selection.max)
        .setDefaultLocales(helper.localeList())
        .build()
    val result = classifier.suggestSelection(request)
    return TextRange(result.selectionStartIndex, result.selectionEndIndex)
}
