// Headless stand-in for Material's default typography.
package app.widgets

object DefaultTypography {
    @JvmField
    val typography: i4_2 = i4_2()
}
