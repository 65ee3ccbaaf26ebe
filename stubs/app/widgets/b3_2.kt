// Headless stand-in for a Material dialog window effect under its minified name: nothing to undo headless.
package app.widgets

class b3_2(@JvmField val window: Any?, @JvmField val dismissable: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = object : y0.e0_2 {
        override fun a() {}
    }
}
