// Stand-in for Compose UI's AndroidPaint (the files never name its type): a graphics Paint around an android Paint.
package t1

class AndroidPaint {
    /** The android paint. */
    @JvmField val a = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    /** blendMode. */
    @JvmField var b: Int = 3
    /** shader. */
    @JvmField var d: android.graphics.Shader? = null

    /** strokeCap. */
    fun a(): Int = 0
    /** strokeJoin. */
    fun b(): Int = 0
    /** blendMode = v. */
    fun d(v: Int) { b = v }
    /** shader = v. */
    fun f(v: android.graphics.Shader?) { d = v; a.shader = v }
    /** filterQuality = v. */
    fun g(v: Int) { a.isFilterBitmap = v != 0 }
    /** strokeCap = v. */
    fun i(v: Int) {}
    /** strokeJoin = v. */
    fun j(v: Int) {}
    /** strokeWidth = v. */
    fun k(v: Float) { a.strokeWidth = v }
    /** style = v (1 = stroke). */
    fun l(v: Int) { a.style = if (v == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL }
}
