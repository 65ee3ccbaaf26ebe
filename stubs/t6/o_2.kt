// Stand-in for kotlin.text's StringsKt startsWith under its merged minified name.
package t6

object o_2 {
    @JvmStatic
    fun Y(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
