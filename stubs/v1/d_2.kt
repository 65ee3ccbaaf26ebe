// Stand-in for Compose UI's DrawScope under its minified name: drawing is neutral.
package v1

open class d_2 {
    open val layoutDirection: i3.m_2 get() = i3.m_2.Ltr

    /** size (packed floats). */
    open fun c(): Long = 0L

    /** drawContext. */
    open fun D(): Context = Context

    object Context {
        /** canvas. */
        fun g(): t1.q_2 = object : t1.q_2 {}
    }

    companion object {
        /** drawRect(brush…) with defaults: neutral. */
        @JvmStatic fun r(scope: d_2, brush: t1.o_2, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {}
    }
}
