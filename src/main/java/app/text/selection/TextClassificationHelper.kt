/*
 * Wraps Android's TextClassifier for a text field and keeps the last classification in Compose
 * state. classifyText checks the cache under the mutex, runs the classifier with the lock
 * released, then stores the result under the lock again. Because of this, two concurrent callers
 * with the same input can both classify it. localeList gives each request either the user's
 * locales or the current default.
 */
package app.text.selection

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import textclassification.TextClassificationSection

class TextClassificationHelper(
    val scope: CoroutineContext,
    val context: Context,
    val settings: TextClassificationSection,
    val userLocales: ComposeLocaleList?
) {
    /**
     * Guards reads and writes of cache in classifyText and is not held during the classifier call.
     */
    val mutex = Mutex()
    /**
     * Holds the text, range and classification of the last call. Because it is Compose state,
     * writes can trigger recomposition of readers.
     */
    val cache = mutableStateOf<TextClassificationResult?>(null)

    var textClassifier: TextClassifier? = null
    val lock = Any()

    /**
     * Uses every user locale in order when userLocales is set, otherwise only the first current
     * Compose locale.
     */
    fun localeList(): LocaleList {
        val locales = userLocales
        if (locales != null) {
            return LocaleList(*locales.map { it.platformLocale }.toTypedArray())
        }
        return LocaleList(ComposeLocaleList.current[0].platformLocale)
    }

    /**
     * Classifies [selection] of [charSequence] and caches the result. Does nothing when the
     * same text and range are already cached.
     */
    suspend fun classifyText(charSequence: CharSequence, selection: TextRange, classifier: TextClassifier) {
        mutex.withLock {
            cache.value?.let {
                // A hit needs the same range and equal text. The same text with range 2..6 instead
                // of 2..5 is classified again.
                if (selection == it.selection && charSequence == it.text) {
                    return
                }
            }
        }

        // min and max keep start at or below end even for a reversed selection.
        val result = classifier.classifyText(
            TextClassification.Request.Builder(
                charSequence, selection.min, selection.max
            )
                .setDefaultLocales(localeList())
                .build()
        )

        mutex.withLock {
            cache.value = TextClassificationResult(charSequence, selection, result)
        }
    }
}
