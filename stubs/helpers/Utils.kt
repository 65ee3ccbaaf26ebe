// Stand-in for Compose's small math and tooling helpers under an invented name: clamps and the source trace of a slot-table group.
package helpers

import inspection.CompositionData

object Utils {
    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** The keys of [group] and its ancestors (parent anchor is the third int; -1 at the root), innermost first. */
    @JvmStatic
    fun collectTrace(reader: CompositionData.Reader, group: Int, @Suppress("UNUSED_PARAMETER") slot: Int?): List<Any?> {
        val trace = ArrayList<Any?>()
        val groups = reader.groups
        var g = group
        while (g in 0 until reader.groupsSize) {
            trace.add(groups[g * 5])
            g = groups[g * 5 + 2]
        }
        return trace
    }
}
