// Headless stand-in for Compose's platform fling friction under its minified name.
package q

object j_2 {
    @JvmField
    val a: Float = 0.015f
}
