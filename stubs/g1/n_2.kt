// Stand-in for Compose's composableLambda helpers under their minified name.
package g1

object n_2 {
    /** rememberComposableLambda(key, tracked, block): the block, callable as a composable lambda. */
    @JvmStatic
    fun c(key: Int, block: Any, composer: y0.p_2): h_2 = Lambda(block)

    /** Calls the block with the arguments it takes: a scope is dropped for a (composer, changed) block, and null given to a scoped one. */
    @Suppress("UNCHECKED_CAST")
    private class Lambda(private val block: Any) : h_2 {
        override fun invoke(p1: Any?, p2: Any?): Any? =
            if (block is Function2<*, *, *>) (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
            else (block as Function3<Any?, Any?, Any?, Any?>).invoke(null, p1, p2)

        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
            if (block is Function3<*, *, *, *>) (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
            else (block as Function2<Any?, Any?, Any?>).invoke(p2, p3)
    }
}
