// Headless stand-in for Compose SetSelectionCommand under its minified name.
package b3

class f_2 : g_2 {
    override fun toString(): String = "SetSelectionCommand()"
}
