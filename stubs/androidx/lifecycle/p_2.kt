// Stand-in for a call-forwarding base R8 merged into androidx.lifecycle under a minified name: a hands each call to the handle.
package androidx.lifecycle

open class p_2(private val handle: x4.e_2) {
    fun a(call: Any?): Any? = handle.a(call)
}
