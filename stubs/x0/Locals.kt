// Headless stand-ins for Compose foundation's composition locals under minified names: l0_2.a a default value holder, h_2.a a local (read through the composer).
package x0

object l0_2 {
    @JvmField
    val a: Any = l0_2
}

object h_2 {
    @JvmField
    val a = y0.o2 { null }
}
