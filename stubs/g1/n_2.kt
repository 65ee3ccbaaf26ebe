// Stand-in for Compose's composableLambda helpers under their minified name.
package g1

object n_2 {
    /** rememberComposableLambda(key, tracked, block): the block, callable as a composable lambda. */
    @JvmStatic
    fun c(key: Int, block: Any, composer: y0.p_2): h_2 = Lambda(block)

    private class Lambda(private val block: Any) : h_2 {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)

        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }
}
