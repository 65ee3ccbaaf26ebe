/*
 * Writes the cast argument into the captured y0.t0 state, or calls the function held there,
 * according to mode. Mode 10 keeps at most four digits, and mode 13 returns the function's result
 * as a Float. The default loads the held HTML into a WebView, or a placeholder while that HTML is
 * null.
 */
package app.ui.handlers

import android.webkit.WebView

class StateUpdater(
    val state: y0.t0<Any?>,
    val mode: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        // The stored function's return value is discarded here. Mode 13 is the mode that returns
        // it.
        0 -> { (state.value as (Any?) -> Any?).invoke(p1 as s1.b_2); Unit }
        // A value of the wrong type fails the cast before the write, leaving the state as it was.
        1 -> { state.value = p1 as j2.w; Unit }
        2 -> { state.value = p1 as j2.w; Unit }
        3 -> { state.value = p1 as j2.w; Unit }
        4 -> { state.value = p1 as app.launcher.UriEntry; Unit }
        5 -> { state.value = p1 as app.launcher.UriEntry; Unit }
        6 -> { state.value = p1 as app.launcher.UriEntry; Unit }
        7 -> { state.value = p1 as app.launcher.UriEntry; Unit }
        8 -> { state.value = p1 as String; Unit }
        9 -> { state.value = p1 as String; Unit }
        10 -> {
            val it = p1 as String
            // Keep only the digits
            val filtered = it.filter { ch -> Character.isDigit(ch) }
            // For "12a3-456" the digits are "123456" and the state becomes "1234".
            // Character.isDigit also accepts non-ASCII digits.
            state.value = filtered.take(4)
            Unit
        }
        11 -> { state.value = p1 as String; Unit }
        12 -> { state.value = p1 as Boolean; Unit }
        13 -> ((state.value as (Any?) -> Any?).invoke(p1 as Float) as Number).toFloat()
        else -> {
            val webView = p1 as WebView
            val html = state.value as String?
            if (html != null) {
                // The assets base URL makes relative references in the HTML resolve against the
                // app's bundled assets.
                webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    html,
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                // Show a loading placeholder until HTML is available
                webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    "<!DOCTYPE html>\n                                   <html><head><meta charset=\"UTF-8\">\n                                   <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n                                   <style>\n                                   body { margin: 0; padding: 0; font-family: system-ui; }\n                                   .loading { display: flex; align-items: center; justify-content: center; height: 100vh; color: #666; font-size: 16px; }\n                                   </style></head>\n                                   <body><div class=\"loading\">Loading...</div></body></html>",
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            Unit
        }
    }
}
