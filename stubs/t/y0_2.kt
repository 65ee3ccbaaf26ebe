// Headless stand-in for Compose MutatorMutex.mutate's block under its minified name: runs the block with the caller's continuation.
package t

class y0_2(@JvmField val priority: Any?, @JvmField val mutex: Any?, @JvmField val block: Any?, @JvmField val extra: Any?,
    continuation: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
