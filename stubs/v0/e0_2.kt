// Headless stand-in for Material3 LocalColorScheme under its minified name.
package v0

object e0_2 {
    @JvmField
    val a: y0.o2 = y0.z_2 { d0_2() }
}
