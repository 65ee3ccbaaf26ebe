package app.upload

/** How an upload ended: accepted, or refused with the server's or the network's [Failure.message]. */
sealed class UploadResult {
    data object Success : UploadResult()

    data class Failure(val message: String) : UploadResult()
}
