// Headless stand-in for a Compose scroll callback under its minified name: hands the value and velocity to its target.
package g0

class r_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, velocity: Any?): Any? = Unit
}
