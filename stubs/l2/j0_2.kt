// Stand-in for Compose UI's LayoutNodeDrawScope under its minified name: drawing is neutral.
package l2

open class j0_2 : v1.d_2() {
    /** The canvas draw scope it delegates to. */
    @JvmField val d = v1.CanvasDrawScope()

    /** drawContent. */
    fun a() {}
}
