// Headless stand-ins for Compose foundation's context-menu state under minified names: g_2.a the local holding the request handler f_2, c_2 a holder whose c state holds an open b_2 (close closes it).
package n0

/** Handles a request (a, suspending or with its continuation); headless, nothing is shown. */
open class f_2 {
    @Suppress("UNUSED_PARAMETER")
    open suspend fun a(request: Any?): Any? = Unit

    @Suppress("UNUSED_PARAMETER")
    open fun a(request: Any?, continuation: Any?): Any? = Unit
}

object g_2 {
    @JvmField
    val a = y0.o2 { null }
}

open class b_2 : java.io.Closeable {
    override fun close() {}
}

open class c_2 {
    @JvmField val c: y0.t0<Any?> = y0.t0(null)
}
