// Headless stand-in for a Material size token under its minified name (dp).
package app.widgets

object o_2 {
    @JvmField
    val a: Int = 48
}
