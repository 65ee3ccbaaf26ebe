// Stand-in for kotlin.text's StringsKt helpers under their merged minified name.
package t6

object h_2 {
    /** take(n). */
    @JvmStatic
    fun C0(n: Int, text: String): String = text.take(n)

    /** drop(n). */
    @JvmStatic
    fun d0(n: Int, text: String): String = text.drop(n)

    /** isBlank. */
    @JvmStatic
    fun m0(text: CharSequence): Boolean = text.isBlank()
}
