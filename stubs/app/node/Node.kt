// Stand-in for Compose UI node internals under invented names: a retained entry with a handle, and a composition-local consumer that invalidates its layout node.
package app.node

import androidx.compose.runtime.State

/** An entry kept while active; an inactive one releases its handle. */
class Entry(@JvmField val active: State<*>, @JvmField var handle: Handle?) {
    fun interface Handle {
        fun release()
    }
}

/** Gives the consumer to check. */
fun interface Provider {
    fun get(): Consumer

    /** A node reading composition locals: the values version it last read and its read entries. */
    class Consumer(@JvmField val node: LayoutNode, @JvmField var version: Int) {
        @JvmField
        val entries = Entries()
    }

    class Entries {
        @JvmField
        val map = LinkedHashMap<Any?, Read>()

        fun forEachValue(action: (Read) -> Unit) = map.values.forEach(action)
    }

    class Read {
        @JvmField
        var dirty = false
    }

    class LayoutDelegate {
        @JvmField
        var lookaheadPending = false

        @JvmField
        var measurePending = false
    }

    open class LayoutNode(private val values: () -> Any?) {
        @JvmField
        var lookaheadRoot: Any? = null

        @JvmField
        val layoutDelegate = LayoutDelegate()

        /** The composition-local values now in effect (an app.values.Holder). */
        fun currentValues(): Any? = values()

        fun isMeasurePending(): Boolean = layoutDelegate.measurePending

        fun requestMeasure() {
            layoutDelegate.measurePending = true
        }

        fun requestLookaheadMeasure() {
            layoutDelegate.lookaheadPending = true
        }
    }
}
