// Stand-in for Compose tooling's CompositionData / slot table reader (groups of five ints: key, info, parent, size, data anchor) under invented names.
package inspection

import java.io.Closeable

class CompositionData(@JvmField val composer: Composer) {
    class Composer(@JvmField val slotTable: SlotTable, private val stack: List<Any?> = emptyList()) {
        /** The composer's current call stack, innermost last. */
        fun callStack(): List<Any?> = stack
    }

    class SlotTable(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>) {
        val groupsSize: Int get() = groups.size / 5

        fun openReader(): Reader = Reader(this)
    }

    class Reader(private val table: SlotTable) : Closeable {
        val groups: IntArray get() = table.groups
        val groupsSize: Int get() = table.groupsSize
        val slotsSize: Int get() = table.slots.size

        @JvmField
        var closed = false

        /** Bit 30 of the info word marks a group that holds a node, stored at its data anchor. */
        fun hasNode(group: Int): Boolean = groups[group * 5 + 1] and 0x40000000 != 0

        fun node(group: Int): Any? = if (hasNode(group)) table.slots[groups[group * 5 + 4]] else null

        fun slot(group: Int, index: Int): Any? = table.slots[runtime.SlotUtils.slotAnchor(groups, group) + index]

        override fun close() {
            closed = true
        }
    }
}

class SlotLocation(@JvmField val group: Int, @JvmField val slot: Int?)

class SourceTrace(@JvmField val entries: List<Any?>)
