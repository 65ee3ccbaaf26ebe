// Stand-in for Compose text's cached classification result under an invented name.
package app.text.selection

import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

/** The classification of [selection] within [text]. */
data class TextClassificationResult(val text: CharSequence, val selection: TextRange, val result: TextClassification)
