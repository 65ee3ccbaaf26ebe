// Stand-in for Compose UI's DrawScope under its minified name: density 1, drawing is neutral.
package v1

open class d_2 : i3.c_2 {
    open val layoutDirection: i3.m_2 get() = i3.m_2.Ltr

    override fun b(): Float = 1f

    override fun j(): Float = 1f

    /** size (packed floats: width high, height low). */
    open fun c(): Long = 0L

    /** center (packed floats). */
    open fun V(): Long {
        val size = c()
        val w = Float.fromBits((size shr 32).toInt()) / 2
        val h = Float.fromBits(size.toInt()) / 2
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }

    /** Dp.toPx. */
    open fun x(dp: Float): Float = dp * b()

    /** Float.toDp (px to dp). */
    open fun v0(px: Float): Float = px / b()

    private val drawContext = b3.n_2()

    /** drawContext. */
    open fun D(): b3.n_2 = drawContext

    companion object {
        /** drawRect(brush…) with defaults: neutral. */
        @JvmStatic fun r(scope: d_2, brush: t1.o_2, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {}
    }
}
