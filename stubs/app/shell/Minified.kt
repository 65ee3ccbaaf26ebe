// Headless stand-ins for Compose text-input internals that sit in app.shell under minified names: g0_2 an input session, y_2 SetComposingTextCommand, z_2 another edit command, u_2 PasswordVisualTransformation.
package app.shell

/** A text input session of the input service on its platform service. */
class g0_2(@JvmField val a: Any?, @JvmField val b: Any?)

/** SetComposingTextCommand(text, newCursorPosition): a is the text (its e the string), b_3 the cursor position. */
class y_2(@JvmField val a: Text, @JvmField val b_3: Int) {
    class Text(@JvmField val e: String)

    override fun toString(): String = "SetComposingTextCommand(text='${a.e}', newCursorPosition=$b_3)"
}

/** An edit command that prints as itself. */
open class z_2

/** PasswordVisualTransformation (headless: the text field shows no glyphs). */
class u_2
