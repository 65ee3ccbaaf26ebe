// Stand-in for kotlin.text.Charsets under its minified name: a is UTF-8, b is ISO-8859-1.
package t6

object a {
    @JvmField
    val a: java.nio.charset.Charset = Charsets.UTF_8

    @JvmField
    val b: java.nio.charset.Charset = Charsets.ISO_8859_1
}
