// Headless stand-in for a Compose drag-end lambda under its minified name: neutral.
package d0

class f_2(@JvmField val owner: Any?, @JvmField val handler: Any?, @JvmField val mode: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = Unit
}
