// Headless stand-in for a Compose foundation node under its minified name: f holds a float (b reads it, b(v) sets it), c an element whose e is a boolean state.
package s2

open class c_2 {
    @JvmField val f = FloatHolder()
    @JvmField val c = Element()

    class FloatHolder {
        @JvmField var b: Float = 0f

        fun b(value: Float) {
            b = value
        }
    }

    class Element {
        @JvmField val e: y0.c1_2 = y0.c1_2(false)
    }
}
