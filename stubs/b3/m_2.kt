// Headless stand-in for a small Compose foundation lambda under its minified name: kind 9 yields its captured value.
package b3

class m_2(@JvmField val kind: Int, @JvmField val value: Any?) : Function0<Any?> {
    override fun invoke(): Any? = value
}
