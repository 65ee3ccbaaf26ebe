// Headless stand-in for Compose's bring-into-view rect lambda under its minified name: no rect when headless.
package d0

class g_2(@JvmField val node: i, @JvmField val coordinates: Any?, @JvmField val rect: Any?) : Function0<Any?> {
    override fun invoke(): Any? = null
}
