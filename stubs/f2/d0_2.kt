// Headless stand-in for a Compose cancellation handler under its minified name: neutral.
package f2

class d0_2(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val view: Any?) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {}
}
