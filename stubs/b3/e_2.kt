// Headless stand-in for Compose DeleteSurroundingTextInCodePointsCommand under its minified name.
package b3

class e_2 : g_2 {
    override fun toString(): String = "DeleteSurroundingTextInCodePointsCommand()"
}
