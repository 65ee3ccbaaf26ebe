// Headless stand-in for Compose PathFillType under its minified name: a is NonZero.
package y1

object g0_2 {
    @JvmField
    val a: Int = 0
}
