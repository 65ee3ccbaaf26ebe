// Headless stand-in for Compose LazyListState under its minified name: scroll position and layout info.
package b0

open class k0_2 {
    @JvmField val d = Position()
    @JvmField val m = LayoutInfo()
    @JvmField var j: Remeasurement? = null

    class Position {
        @JvmField var b: Any? = null
        @JvmField var c: Any? = null
        @JvmField var d: Any? = null

        /** Requests the item index and offset; neutral. */
        fun i(index: Int, offset: Int) {}
    }

    class LayoutInfo {
        @JvmField var b_3: Any? = null

        fun c() {}
    }

    class Remeasurement {
        fun k() {}
    }
}
