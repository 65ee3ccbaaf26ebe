package app.submit

import app.upload.UploadResult
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/** Sends uploads to the submission server and reads its answers. */
class Submitter {
    val client: OkHttpClient = sharedClient

    /**
     * The server answers JSON: a 2xx status without an "error" (and without "ok": false) accepts the
     * upload; otherwise its "error" or "message" is the reason, else the status code.
     */
    fun parseResponse(code: Int, body: String): UploadResult {
        val json = try {
            JSONObject(body)
        } catch (e: JSONException) {
            null
        }
        val error = json?.optString("error")?.takeIf { it.isNotBlank() }
        return if (code in 200..299 && error == null && json?.optBoolean("ok", true) != false) {
            UploadResult.Success
        } else {
            UploadResult.Failure(
                error ?: json?.optString("message")?.takeIf { it.isNotBlank() } ?: "Upload failed (server answered $code)"
            )
        }
    }

    companion object {
        private val sharedClient: OkHttpClient by lazy {
            // Uploads are large: no write timeout, a long read timeout for the server's answer.
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build()
        }
    }
}
