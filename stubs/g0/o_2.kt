// Headless stand-in for a Compose text-field lambda under its minified name: completes at once.
package g0

class o_2(@JvmField val state: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
