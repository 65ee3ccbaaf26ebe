// Headless stand-in for a Compose text context-menu builder under its minified name: b collects the item blocks (a adds one).
package i0

open class a {
    @JvmField val b = Items()

    class Items {
        @JvmField val blocks: MutableList<(Any?) -> Any?> = ArrayList()

        fun a(block: (Any?) -> Any?) {
            blocks.add(block)
        }
    }
}
