// Headless stand-in for Compose vector PathNode.Close under its minified name; [c] is the one instance.
package y1

class j_2 private constructor() {
    override fun toString(): String = "Close"

    companion object {
        @JvmField
        val c = j_2()
    }
}
