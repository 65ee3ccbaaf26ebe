// Headless stand-in for a Compose text holder under its minified name.
package c0

open class t0(private val text: String = "") {
    fun c(): String = text
}
