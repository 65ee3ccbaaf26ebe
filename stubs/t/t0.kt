// Headless stand-in for Compose's magnifier node under its minified name.
package t

open class t0 {
    @JvmField
    var B: Frames? = null

    @JvmField
    var w: Holder? = null

    /** Waits for the next frame; never waits here. */
    class Frames {
        suspend fun a() {}
    }

    /** The platform magnifier. */
    class Holder(@JvmField val e: Any?)
}
