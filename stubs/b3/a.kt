// Headless stand-in for Compose CommitTextCommand under its minified name.
package b3

class a(@JvmField val a: Text, @JvmField val b_3: Int) : g_2 {
    constructor(text: String, newCursorPosition: Int) : this(Text(text), newCursorPosition)

    /** The committed text. */
    class Text(@JvmField val e: String)
}
