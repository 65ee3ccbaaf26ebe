package app.ui.lambdas

import android.content.Context
import android.webkit.WebView

/** Makes an Android view for a context; kind 14 the file viewer's WebView. */
class ViewFactory(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = WebView(p1 as Context).apply {
        settings.javaScriptEnabled = false
        settings.allowFileAccess = true
    }
}
