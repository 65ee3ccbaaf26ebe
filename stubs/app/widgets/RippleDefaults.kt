// Headless stand-in for Material's ripple: an indication that draws nothing, and its local.
package app.widgets

object RippleDefaults {
    @JvmField
    val local: y0.o2 = y0.z_2 { null }

    /** A ripple indication: drawing is neutral headless. */
    @JvmStatic
    fun create(): Any = Any()
}
