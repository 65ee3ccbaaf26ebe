// Headless stand-in for Compose's text-field scroll state under its minified name.
package g0

open class n0_2(@JvmField val a_2: Scroller, @JvmField val b_3: Any?, @JvmField val c: Any?, @JvmField val d: Function0<*>) {
    class Scroller {
        @JvmField
        val a = Offset()

        /** Updates for orientation, cursor, container and text sizes; neutral. */
        fun a(orientation: v.i1_2, cursor: Any?, container: Int, size: Int) {}
    }

    class Offset {
        fun g(): Float = 0.0f
    }
}
