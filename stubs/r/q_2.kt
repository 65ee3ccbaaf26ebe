// Headless stand-in for Compose animation's ArcSpline.Arc under its minified name: one key-frame segment.
package r

class q_2(
    @JvmField val mode: Int,
    @JvmField val time1: Float,
    @JvmField val time2: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)
