// Headless stand-in for Compose DrawContext under its minified name: size and a neutral canvas.
package b3

open class n_2 {
    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    private var size: Long = 0L

    private val transform = Transform()

    /** The canvas; its calls are neutral. */
    fun g(): Transform = transform

    /** The size, packed. */
    fun o(): Long = size

    /** Sets the size. */
    fun B(size: Long) {
        this.size = size
    }

    /** The canvas with translate, scale and rotate, all neutral. */
    class Transform : t1.q_2 {
        fun j(x: Float, y: Float) {}
        fun b(x: Float, y: Float) {}
        fun d(degrees: Float) {}
    }
}
