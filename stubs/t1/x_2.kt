// Stand-in for Compose UI graphics top-level helpers under their minified name: Paint() and RectangleShape.
package t1

object x_2 {
    /** RectangleShape. */
    @JvmField val b: l0_2 = object : l0_2 {}

    /** Paint(). */
    @JvmStatic fun g(): AndroidPaint = AndroidPaint()
}
