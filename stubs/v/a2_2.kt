// Headless stand-in for a Compose scrollable node under its minified name.
package v

open class a2_2(@JvmField val Q: Logic) {
    class Logic {
        /** Flings with [velocity]; neutral. */
        fun b(velocity: Long, flag: Boolean) {}
    }
}
