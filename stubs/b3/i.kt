// Headless stand-in for Compose FinishComposingTextCommand under its minified name.
package b3

class i : g_2 {
    override fun toString(): String = "FinishComposingTextCommand()"
}
