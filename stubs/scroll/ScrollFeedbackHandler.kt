// Stand-in for Android's ScrollFeedbackProvider callbacks under an invented name (scroll limit reached, scroll progress).
package scroll

interface ScrollFeedbackHandler {
    fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean)

    fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int)
}
