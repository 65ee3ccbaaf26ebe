package app.callbacks

/** Told how much of a download has arrived: bytes so far and the total (-1 when unknown). */
fun interface ProgressListener {
    fun onProgress(bytesRead: Long, total: Long)
}
