// Headless stand-in for Compose's text layout result holder under its minified name.
package g0

class u1_2(@JvmField val a: Layout) {
    /** The laid-out text. */
    class Layout {
        /** The cursor rectangle at [offset]: empty headless. */
        fun c(offset: Int): s1.c_2 = s1.c_2(0.0f, 0.0f, 0.0f, 0.0f)
    }
}
