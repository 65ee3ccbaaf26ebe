package app.fileio

import android.content.Context
import android.text.TextUtils
import app.widgets.a4_2

/** The file viewer's page and its close button label. */
object FileViewer {
    /** Label of the button that closes the viewer. */
    @JvmField
    val actionIcon: (Any?, Any?) -> Any? = { composer, _ ->
        a4_2.b("Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
        Unit
    }

    /**
     * The HTML page the viewer's WebView shows for [text], a file of type [extension]: an HTML file
     * as it is, any other text escaped in a preformatted block marked with its type (relative
     * references resolve against the app's assets). [useDefault] picks the default light colours,
     * else dark ones.
     */
    @JvmStatic
    fun buildDisplayText(context: Context, extension: String, text: String, useDefault: Boolean): String {
        if (extension.equals("html", ignoreCase = true)) return text
        val (background, foreground) = if (useDefault) "#ffffff" to "#202020" else "#121212" to "#e0e0e0"
        return "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\">\n" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "<style>body { margin: 0; padding: 8px; background: $background; color: $foreground; }\n" +
            "pre { white-space: pre-wrap; word-wrap: break-word; font-family: monospace; font-size: 13px; }</style>\n" +
            "</head><body><pre><code class=\"language-${TextUtils.htmlEncode(extension)}\">" +
            TextUtils.htmlEncode(text) + "</code></pre></body></html>"
    }
}
