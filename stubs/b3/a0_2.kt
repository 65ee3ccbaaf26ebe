// Headless stand-in for Compose TextFieldValue under its minified name: text and packed selection.
package b3

class a0_2(@JvmField val a: Any?, @JvmField val b_3: Long) {
    companion object {
        /** copy(text, selection); bit 4 of [mask] would keep the composition. */
        @JvmStatic
        fun a(value: a0_2, text: Any?, selection: Long, mask: Int): a0_2 = a0_2(text, selection)
    }
}
