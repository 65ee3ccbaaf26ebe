package app.upload

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * The body of one upload file. It counts the bytes written into [bytesSent], shared by all files of
 * the upload, and reports (sent, [totalSize]) each time a further 1% of the total (at least 64 KiB)
 * has gone, and when the file ends; [lastReported] holds the count last reported.
 */
class ProgressRequestBody(
    private val file: UploadFile,
    private val bytesSent: Ref.LongRef,
    private val lastReported: Ref.LongRef,
    private val onProgress: (Long, Long) -> Unit,
    private val totalSize: Long,
) : RequestBody() {

    override fun contentType(): MediaType = "application/octet-stream".toMediaType()

    override fun contentLength(): Long = -1L

    override fun writeTo(sink: BufferedSink) {
        val input = file.open() ?: throw IOException("Can't read ${file.fileName ?: file.name}")
        val step = maxOf(totalSize / 100, 65536L)
        input.use {
            val buffer = ByteArray(8192)
            while (true) {
                val n = it.read(buffer)
                if (n < 0) break
                sink.write(buffer, 0, n)
                bytesSent.element += n
                if (bytesSent.element - lastReported.element >= step) report()
            }
        }
        report()
    }

    private fun report() {
        lastReported.element = bytesSent.element
        onProgress(bytesSent.element, totalSize)
    }
}
