/*
 * Runs one upload. It sends the collected files and form parameters through UploadRequest.send on
 * the IO dispatcher, and a progress callback copies sent and total bytes into the shared counters.
 * The uploading flag is cleared when the send finishes, whatever the outcome. A success sets the
 * message to "Added" plus the trimmed name and calls onDone, and a failure shows the result's own
 * message.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.submit.Submitter
import app.upload.UploadFile as FileItem
import app.upload.UploadResult
import y0.a1_2
import y0.t0

class UploadJob(
    val params: LinkedHashMap<String, String?>,
    val files: ArrayList<FileItem>,
    val onDone: () -> Unit,
    val usedBytes: a1_2,
    val totalBytes: a1_2,
    val uploading: t0<Boolean>,
    val nameText: t0<String>,
    val message: t0<String?>,
) {
    suspend fun run() {
        val result: UploadResult = try {
            val requestOptions = Submitter()
            val onProgress = { sent: Long, total: Long ->
                usedBytes.h(sent)
                totalBytes.h(total)
            }
            withContext(
                context = Dispatchers.IO,
                block = {
                    UploadRequest.send(files, params, requestOptions, onProgress)
                },
            )
        } finally {
            // This finally block also runs when send throws or the coroutine is cancelled, so the
            // form leaves its busy state. In that case the exception propagates and no message is
            // set.
            uploading.value = false
        }
        when (result) {
            is UploadResult.Success -> {
                message.value = "Added ${nameText.value.trim()}"
                onDone()
            }

            is UploadResult.Failure -> {
                message.value = result.message
            }
        }
    }
}
