// Headless stand-in for Compose DeleteSurroundingTextCommand under its minified name.
package b3

class x_2 : g_2 {
    override fun toString(): String = "DeleteSurroundingTextCommand()"
}
