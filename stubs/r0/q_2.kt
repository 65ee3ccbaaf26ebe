// Headless stand-in for Compose's text classification state under its minified name.
package r0

open class q_2 {
    companion object {
        /** Classifies the text at [range]; nothing headless. */
        @JvmStatic
        fun a(owner: q_2, text: CharSequence, range: Long, classifier: Any?, continuation: Any?): Any? = Unit
    }
}
