// Headless stand-in for Material LocalTypography under its minified name.
package app.widgets

object j4_2 {
    @JvmField
    val a: y0.o2 = y0.z_2 { i4_2() }
}
