// Headless stand-in for Compose's edit processor under its minified name.
package p0

open class s_2 {
    /** Applies an edit command; neutral. */
    fun a(command: b3.g_2) {}
}
