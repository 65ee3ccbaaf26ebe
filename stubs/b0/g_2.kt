// Headless stand-in for a Compose restart lambda under its minified name: the headless composer reruns the whole body.
package b0

class g_2(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? = Unit
}
