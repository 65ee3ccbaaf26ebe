// Stand-in for Compose runtime's slot-table address helpers under an invented name.
package runtime

object SlotUtils {
    /**
     * First slot of a group: its data anchor (fifth int of its five) past the node, object-key and
     * aux slots its info word (second int) flags in bits 30, 29 and 28.
     */
    @JvmStatic
    fun slotAnchor(groups: IntArray, group: Int): Int {
        val address = group * 5
        return groups[address + 4] + Integer.bitCount(groups[address + 1] ushr 28)
    }
}
