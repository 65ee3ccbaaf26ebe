// Stand-in for Compose's snapshot globals under their minified name: the lock, the apply observers and the global snapshot (headless: nothing pending).
package k1

object o_2 {
    /** The snapshot lock. */
    @JvmField val c = Any()

    /** The apply observers. */
    @JvmField var h: Any = emptyList<Any?>()

    /** The global snapshot. */
    @JvmField val j = Global()

    /** sendApplyNotifications: nothing to send headless. */
    @JvmStatic fun a() {}

    class Global {
        /** Modified state objects of the global snapshot (none headless). */
        @JvmField var h: Modified? = null
    }

    class Modified {
        /** isNotEmpty. */
        fun h(): Boolean = false
    }
}
