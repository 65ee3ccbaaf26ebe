// Headless stand-in for Compose's text cursor width under its minified name (dp).
package g0

object f1_2 {
    @JvmField
    val a: Float = 2.0f
}
