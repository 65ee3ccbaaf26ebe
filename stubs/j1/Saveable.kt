// Headless stand-ins for Compose's saveable-state registry under minified names: b_2 a saver scope, g_2 an entry (b can it be saved, c its values), e_2 the registry (d the restored map, e the entries as a scatter map, f the can-be-saved check).
package j1

interface b_2

open class g_2 {
    @Suppress("UNUSED_PARAMETER")
    open fun b(value: Any?): Boolean = true

    open fun c(): List<Any?> = emptyList()
}

open class e_2 {
    @JvmField val d: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField val e = Entries()
    @JvmField var f: g_2? = null

    /** An empty scatter map: a_2 its metadata, b its keys, c its values. */
    class Entries {
        @JvmField var a_2: LongArray = LongArray(0)
        @JvmField var b: Array<Any?> = arrayOfNulls(0)
        @JvmField var c: Array<Any?> = arrayOfNulls(0)
    }
}
