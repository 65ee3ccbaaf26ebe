// Stand-in for Compose UI's Canvas under its minified name: drawing is neutral.
package t1

interface q_2 {
    /** drawLine(p1, p2, paint). */
    fun e(start: Long, end: Long, paint: AndroidPaint) {}

    /** save. */
    fun l() {}
}
