// Headless stand-in for a Material layout lambda under its minified name: neutral.
package app.widgets

class m0_2(@JvmField val state: Any?, @JvmField val kind: Int) : l6.c_2 {
    override fun invoke(p1: Any?): Any? = Unit
}
