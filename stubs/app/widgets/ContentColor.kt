// Headless stand-in for Material LocalContentColor: black unless provided.
package app.widgets

object ContentColor {
    @JvmField
    val local: y0.o2 = y0.z_2 { t1.r_2(t1.r_2.b_3) }
}
