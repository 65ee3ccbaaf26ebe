// Headless stand-in for Compose's text cursor animation under its minified name: blink flag and alpha.
package p0

class g_2(@JvmField val a: Boolean) {
    @JvmField
    val c = Alpha()

    class Alpha {
        private var value = 0.0f

        fun g(): Float = value

        fun h(value: Float) {
            this.value = value
        }
    }
}
