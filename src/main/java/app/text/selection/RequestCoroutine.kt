/*
 * Builds suspend blocks for callers to launch in a coroutine scope. smartSelectionBlock gets a
 * suggested range from a text classifier on the helper's context and writes it back only if the
 * field still holds the same text and offset mapping. submitBlock sends form fields and files as
 * one multipart POST through OkHttp, turns the callback into a cancellable suspension, and maps
 * the reply to an upload result.
 */
package app.text.selection

import androidx.compose.ui.text.TextRange
import app.submit.Submitter
import app.upload.ProgressRequestBody
import app.upload.UploadResult.Failure as UploadError
import app.upload.UploadFile
import app.upload.UploadResult.Success as UploadSuccess
import androidx.compose.ui.text.input.OffsetMapping
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import kotlinx.coroutines.Job

/**
 * Asks the text classifier for a better selection and applies it when the field
 * still shows the same text and mapping.
 */
fun smartSelectionBlock(
    helper: TextClassificationHelper,
    text: String,
    selection: TextRange,
    previousSelection: TextRange?,
    textFieldState: TextFieldState,
    offsetMapping: OffsetMapping,
): suspend CoroutineScope.() -> Unit = {
    val suggested: TextRange? =
        if (text.isEmpty() || selection.collapsed) {
            // With empty text or a collapsed selection the classifier is never called and nothing
            // is applied.
            null
        } else {
            // Runs on the helper's coroutine context, and suggestSelection receives the classifier
            // that withTextClassifier obtains.
            withContext(helper.scope) {
                withTextClassifier(helper) { classifier ->
                    suggestSelection(classifier, selection, text, helper)
                }
            }
        }

    if (suggested != null) {
        // The suggestion is in transformed coordinates, so both ends are mapped back to the
        // original text before they are compared or applied.
        val localOffset = TextRange(
            offsetMapping.transformedToOriginal(suggested.start),
            offsetMapping.transformedToOriginal(suggested.end)
        )

        // The field may change while the classifier call suspends. The result is dropped unless
        // the text is equal and the mapping is the same object, checked by identity. It is also
        // dropped when it equals the previous selection.
        if (previousSelection != localOffset &&
            textFieldState.value.annotatedString.text == text &&
            offsetMapping === textFieldState.offsetMapping
        ) {
            // Mutate selection to model and emit
            textFieldState.onValueChange(
                TextFieldState.createTextFieldValue(textFieldState.value.annotatedString, localOffset)
            )

            // Persist new selection
            textFieldState.previousSelection = localOffset
        }
    }
}

/**
 * Uploads the form fields and files as one multipart request and reports
 * full progress when the server accepts it.
 */
fun submitBlock(
    files: ArrayList<UploadFile>,
    fields: LinkedHashMap<String, String>,
    submitter: Submitter,
    onProgress: (Long, Long) -> Unit,
): suspend CoroutineScope.() -> Any = {
    var totalSize = 0L
    for (file in files) {
        // The sum becomes the total handed to every ProgressRequestBody and to the final
        // onProgress call.
        totalSize += file.size
    }
    val bytesSent = Ref.LongRef()
    val lastReported = Ref.LongRef()

    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    for ((key, value) in fields) {
        // Form fields are added in the map's insertion order, before any file part.
        builder.addFormDataPart(key, value)
    }
    for (file in files) {
        // All file bodies share one bytesSent ref, one lastReported ref and the same total, so
        // progress counts across all files together, not per file.
        builder.addFormDataPart(
            file.name,
            file.fileName,
            ProgressRequestBody(file, bytesSent, lastReported, onProgress, totalSize)
        )
    }

    val client = submitter.client
    val request = Request.Builder()
        .url(System.getProperty("almerex.submitUrl") ?: "https://submissions.example/submit.php")
        .post(builder.build())
        .build()

    val call = client.newCall(request)

    val result: Any = try {
        // Cancelling the coroutine cancels the HTTP call through invokeOnCancellation.
        val response = suspendCancellableCoroutine<Response> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Network failures resume with the exception, and the catch below turns it
                    // into an UploadError.
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(response)
                }
            })
        }
        // use closes the response once parseResponse has received the status code and the body
        // text.
        response.use {
            submitter.parseResponse(it.code, it.body?.string() ?: "")
        }
    } catch (e: IOException) {
        // The message separates cancellation from other I/O failures by the call's cancelled flag.
        // Only IOException is caught here.
        UploadError(if (call.isCanceled()) "Cancelled" else "Can't reach the server")
    }

    if (result is UploadSuccess) {
        // Full progress is reported only on success. For example, files of 300 and 700 bytes end
        // with onProgress(1000, 1000), whatever the streaming bodies last reported.
        onProgress(totalSize, totalSize)
    }
    result
}

fun dragBlock(
    handler: v.r2_2,
    owner: v.h_2,
    mode: v.c_2,
    amount: Long,
    job: Job,
): suspend v.f2_2.() -> Unit = {
    handler.e = v.h_2.L0(owner, mode, amount)
    handler.a(b0.w(owner, handler, job, this), d0.f_2(owner, handler, mode, 3))
}
