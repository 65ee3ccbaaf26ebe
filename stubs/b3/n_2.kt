// Headless stand-in for Compose DrawContext under its minified name: size and a neutral transform.
package b3

open class n_2 {
    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    private var size: Long = 0L

    private val transform = Transform()

    /** The transform; its calls are neutral. */
    fun g(): Transform = transform

    /** The size, packed. */
    fun o(): Long = size

    /** Sets the size. */
    fun B(size: Long) {
        this.size = size
    }

    /** Translate, scale, rotate and save, all neutral. */
    class Transform {
        fun j(x: Float, y: Float) {}
        fun b(x: Float, y: Float) {}
        fun d(degrees: Float) {}
        fun l() {}
    }
}
