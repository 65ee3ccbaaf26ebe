// Headless stand-in for a Material layout lambda under its minified name: neutral.
package app.widgets

class m0_2(@JvmField val state: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
