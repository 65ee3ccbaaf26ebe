// Headless stand-in for Compose's content-in-view node under its minified name: requests are queued and served at once.
package v

open class h_2 {
    @JvmField
    val v_3 = Queue()

    @JvmField
    var y_3: Boolean = false

    /** Starts serving requests; neutral. */
    fun N0(time: Long) {}

    class Queue {
        @JvmField
        val a = Requests()
    }

    class Requests {
        @JvmField
        var d: Array<Any?> = arrayOfNulls(16)

        @JvmField
        var f: Int = 0

        fun a(index: Int, item: Any?) {
            if (f == d.size) d = d.copyOf(f * 2)
            System.arraycopy(d, index, d, index + 1, f - index)
            d[index] = item
            f++
        }
    }

    companion object {
        /** The drag anchor for a mode and amount; none here. */
        @JvmStatic
        fun L0(owner: h_2, mode: Any?, amount: Long): Any? = null

        /** Whether the rect is already in view; always so headless. */
        @JvmStatic
        fun M0(owner: h_2, rect: Any?, a: Long, b: Long, mask: Int): Boolean = true
    }
}
