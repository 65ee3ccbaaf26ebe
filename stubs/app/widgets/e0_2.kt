// Headless stand-in for Material LocalColorScheme and its token lookup under their minified name.
package app.widgets

object e0_2 {
    @JvmField
    val a: y0.o2 = y0.z_2 { d0_2() }

    /** The scheme colour for a colour token: the surface colour headless. */
    @JvmStatic
    fun d(token: Any?, composer: Any?): Long = androidx.compose.ui.graphics.Color.White.value.toLong()
}
