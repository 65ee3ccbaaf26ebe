/*
 * Reads a file's whole contents as UTF-8 text inside a coroutine, or uses a not-found message if
 * the file is absent. It then passes that text and the file's extension to
 * FileViewer.buildDisplayText and stores the result in displayText. The class is itself a suspend
 * function of CoroutineScope, so it can be passed where such a block is expected; the scope is not
 * used. The buffer is sized from file.length(), then trimmed or extended to match the bytes
 * actually read.
 */
package app.fileio

import android.content.Context
import app.compat.FontCompatApi29
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import y0.t0

class ReadFileTask(
    private val file: File,
    private val context: Context,
    private val useDefault: Boolean,
    private val displayText: t0<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val text = if (file.exists()) {
            val fileContents = FileInputStream(file).use { inputStream ->
                val readBytes = file.length()
                val BYTES = 2147483647L
                // A length above Int.MAX_VALUE cannot be an array size, so toInt below is only
                // reached for lengths that fit.
                if (readBytes > BYTES) {
                    throw OutOfMemoryError("File " + file + " is too big (" + readBytes + " bytes) to fit in memory.")
                }
                val total = readBytes.toInt()
                var result = ByteArray(total)
                var remaining = total
                var offset = 0
                while (remaining > 0) {
                    val read = inputStream.read(result, offset, remaining)
                    if (read < 0) break
                    remaining -= read
                    offset += read
                }
                // Bytes ran out early, so the file shrank: with a length of 100 and 60 bytes read,
                // the array is cut to 60.
                if (remaining > 0) {
                    result = result.copyOf(offset)
                } else {
                    // The file grew since its length was taken; read the rest
                    val extra = inputStream.read()
                    // A byte that is not -1 was read past the expected length and must be written
                    // before the rest is copied.
                    if (extra != -1) {
                        val j = j6.a(DEFAULT_BUFFER_SIZE + 1)
                        j.write(extra)
                        inputStream.copyTo(j)
                        // A negative sum means the Int total overflowed.
                        if (j.size() + total < 0) {
                            throw OutOfMemoryError("File " + file + " is too big to fit in memory.")
                        }
                        val temp = j.b()
                        // This grows the array to the combined size, and the next line copies the
                        // extra bytes in after the first total bytes.
                        val length = result.copyOf(j.size() + total)
                        temp.copyInto(length, total, 0, j.size())

                        result = length
                    }
                }
                result
            }
            // Invalid UTF-8 sequences are replaced rather than thrown.
            String(fileContents, Charsets.UTF_8)

        } else {
            "File not found."
        }
        val fileName =  FontCompatApi29.fileTypeOf(file).extension
        val final = FileViewer.buildDisplayText(context, fileName, text, useDefault)
        displayText.value = final
    }
}
