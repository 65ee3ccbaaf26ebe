// Stand-in for Compose text input's TextFieldValue and input session under invented names.
package input

/** Text with a packed selection (start high, end low 32 bits) and a composition range (or null). */
data class FieldValue(val text: String, val selection: Long, val composition: Any?)

/** A text input session; pending counts batch edits still open. */
class Session(@JvmField val pending: Any? = java.util.concurrent.atomic.AtomicInteger())
