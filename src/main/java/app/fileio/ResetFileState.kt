/*
 * Empties an existing file and sets displayText to the text built for empty content. A missing
 * file is not created, but its text is still reset.
 */
package app.fileio

import android.content.Context
import app.compat.FontCompatApi29
import java.io.File
import java.io.FileOutputStream
import y0.t0

class ResetFileState(
    private val file: File,
    private val context: Context,
    private val useDefault: Boolean,
    private val displayText: t0<String?>
) : () -> Unit {
    
    override fun invoke() {
        // Truncate the file to empty before refreshing the shown text
        if (file.exists()) {
            // Opening without append truncates the file.
            FileOutputStream(file).use {
                it.write("".toByteArray(Charsets.UTF_8))
            }
        }
        val text = FileViewer.buildDisplayText(
            context,
            FontCompatApi29.fileTypeOf(file).extension,
            "",
            useDefault
        )
        displayText.value = text
    }
}
