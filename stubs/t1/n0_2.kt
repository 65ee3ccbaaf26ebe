// Stand-in for Compose UI's SolidColor brush under its minified name.
package t1

class n0_2(@JvmField val a: Long) : o_2() {
    /** applyTo(size, paint, alpha): neutral. */
    fun a(alpha: Float, size: Long, paint: AndroidPaint) {}
}
