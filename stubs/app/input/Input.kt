// Stand-in for Compose text input's service, session, value, ImeOptions and small owners under invented names.
package app.input

import java.util.concurrent.atomic.AtomicReference

/** The value being edited. */
class InputValue(@JvmField val text: String, @JvmField val selection: Long)

/** Keyboard options of an input session. */
class KeyboardConfig(@JvmField val options: Any? = null)

/** The platform side of text input. */
fun interface PlatformInput {
    fun startInput(value: InputValue, config: KeyboardConfig, onEdit: (Any?) -> Any?, onImeAction: Any?)
}

class InputService(@JvmField val platformInput: PlatformInput) {
    @JvmField
    val currentSession = AtomicReference<InputSession?>(null)
}

class InputSession(@JvmField val service: InputService, @JvmField val platformInput: PlatformInput)

/** Holds a value. */
interface Owner {
    val value: Any?
}

/** Computes a value on request. */
fun interface Source {
    fun compute(): Any?
}
