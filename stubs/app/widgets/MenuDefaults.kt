// Headless stand-in for Material's menu local.
package app.widgets

object MenuDefaults {
    @JvmField
    val local: y0.o2 = y0.z_2 { null }
}
