package app.fileio

import app.widgets.a4_2

/** Pieces of the file screens: button labels and a file list item. */
object FileViews {
    /** Label of the button that opens the file. */
    @JvmField
    val openButtonContent: (Any?, Any?) -> Any? = { composer, _ -> text("Open", composer); Unit }

    /** Label of the button that clears the file. */
    @JvmField
    val actionButtonContent: (Any?, Any?) -> Any? = { composer, _ -> text("Clear", composer); Unit }

    /** A file list item: its [title], the [count] of entries and a [subtitle]. */
    @JvmStatic
    fun item(modifier: Any?, title: String, count: Int, subtitle: String, item: Any?, composer: Any?, changed: Int) {
        text(title, composer)
        text(count.toString(), composer)
        text(subtitle, composer)
    }

    private fun text(value: String, composer: Any?) =
        a4_2.b(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
}
