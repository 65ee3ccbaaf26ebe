// Headless stand-in for Compose animation's spring / animate helpers under their minified name: animations jump to the target.
package r

object d_2 {
    /** The Float converter. */
    @JvmField
    val j: i1_2 = i1_2({ p_2(floatArrayOf(it as Float)) }, { (it as p_2).a(0) })

    /** spring(dampingRatio, stiffness, visibilityThreshold); bits of [defaults] select the defaults. */
    @JvmStatic
    fun k(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, defaults: Int): z_2 = z_2(
        if (defaults and 1 != 0) 1.0f else dampingRatio,
        if (defaults and 2 != 0) 1500.0f else stiffness,
        if (defaults and 4 != 0 || visibilityThreshold == null) 0.01f else visibilityThreshold,
    )

    /** AnimationState.animate(animation, startTime, block): jumps to the target and reports it once. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(state: k_2, animation: w0_2, startTime: Long, block: Any?, continuation: Any?): Any? {
        state.value = animation.targetValue
        val velocity = state.velocity ?: (animation.converter.a(animation.targetValue) as p_2).c()
        (block as? Function1<Any?, Any?>)?.invoke(i(state.value, velocity))
        return Unit
    }

    /** AnimationState.animateTo(target, spec, block): jumps to the target. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun e(state: k_2, target: Any?, spec: Any?, block: Any?) {
        state.value = target
        val velocity = state.velocity ?: (state.converter.a(target) as p_2).c()
        (block as? Function1<Any?, Any?>)?.invoke(i(target, velocity))
    }
}
