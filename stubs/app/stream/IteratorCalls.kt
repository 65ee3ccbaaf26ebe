// Stand-in for the call names a forwarded iterator sends to its handle (library internals under an invented name).
package app.stream

object IteratorCalls {
    @JvmField val hasNext: Any = "hasNext"
    @JvmField val next: Any = "next"
    @JvmField val remove: Any = "remove"
}
