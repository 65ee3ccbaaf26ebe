// Headless stand-in for Compose DeleteAllCommand under its minified name.
package b3

class d_2 : g_2 {
    override fun toString(): String = "DeleteAllCommand()"
}
