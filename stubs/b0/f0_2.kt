// Headless stand-in for a Compose animation-end lambda under its minified name: neutral.
package b0

class f0_2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}
