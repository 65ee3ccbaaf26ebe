// Stand-in for Compose UI's AndroidCanvas helpers under their minified name.
package t1

object b_2 {
    /** nativeCanvas: headless canvases have no Android canvas behind them. */
    @JvmStatic fun a(canvas: q_2): android.graphics.Canvas = throw IllegalStateException("headless canvas")
}
