// Headless stand-ins for Compose UI semantics under minified names: v_2 a property key, w the property receiver (a sets a value), s_2 the properties (J is ToggleableState).
package t2

class v_2(@JvmField val name: String)

open class w {
    @JvmField val values: MutableMap<Any?, Any?> = LinkedHashMap()

    fun a(key: Any?, value: Any?) {
        values[key] = value
    }
}

object s_2 {
    @JvmField
    val J = v_2("ToggleableState")
}
