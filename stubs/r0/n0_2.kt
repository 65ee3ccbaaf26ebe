// Headless stand-in for a Compose suspend block under its minified name: completes at once.
package r0

class n0_2(@JvmField val target: Any?, continuation: Any?, @JvmField val kind: Int) {
    fun invokeSuspend(result: Any?): Any? = Unit
}
