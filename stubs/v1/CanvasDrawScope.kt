// Stand-in for Compose UI's CanvasDrawScope (the files never name its type): size, canvas and a reusable stroke paint.
package v1

class CanvasDrawScope : d_2() {
    /** drawParams: [Params.c] is the canvas. */
    @JvmField val d = Params()
    /** The stroke paint, made on first use. */
    @JvmField var g: t1.AndroidPaint? = null

    class Params {
        @JvmField var c: t1.q_2 = object : t1.q_2 {}
    }
}
