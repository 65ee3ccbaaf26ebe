// Headless stand-in for androidx.collection's MutableObjectIntMap under its minified name.
package o

class a0_2 {
    private val keys = ArrayList<Any?>()

    @JvmField
    var c: IntArray = IntArray(8)

    /** The index of [key], or -1. */
    fun d(key: Any?): Int = keys.indexOf(key)

    /** Sets [key] to [value]. */
    fun g(value: Int, key: Any?) {
        var index = keys.indexOf(key)
        if (index < 0) {
            keys.add(key)
            index = keys.size - 1
            if (index >= c.size) c = c.copyOf(c.size * 2)
        }
        c[index] = value
    }
}
