// Headless stand-in for Material's default colour scheme.
package app.widgets

object DefaultColors {
    @JvmField
    val colors: d0_2 = d0_2()
}
