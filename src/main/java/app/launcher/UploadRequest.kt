package app.launcher

import app.submit.Submitter
import app.text.selection.submitBlock
import app.upload.UploadFile
import app.upload.UploadResult
import kotlinx.coroutines.coroutineScope

/** Sends an upload: the form fields (those with a value) and the files, as one multipart request. */
object UploadRequest {
    suspend fun send(
        files: ArrayList<UploadFile>,
        params: LinkedHashMap<String, String?>,
        submitter: Submitter,
        onProgress: (Long, Long) -> Unit,
    ): UploadResult {
        val fields = LinkedHashMap<String, String>()
        params.forEach { (key, value) -> if (value != null) fields[key] = value }
        return coroutineScope { submitBlock(files, fields, submitter, onProgress)(this) } as UploadResult
    }
}
