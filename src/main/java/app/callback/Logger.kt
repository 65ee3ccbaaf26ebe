package app.callback

import org.prirorel.app.NativeBridge
import org.prirorel.app.jni.PriroRelLogLevel

/** The app's log: messages go to the engine's log at their level. */
object Logger {
    /** Logs [prefix] followed by [message] (or "null") at [level]. */
    @JvmStatic
    fun log(prefix: String, message: String?, level: PriroRelLogLevel) {
        NativeBridge.log(level, prefix + message)
    }

    /** Stops with [message], as the standard library's error() does: an IllegalStateException. */
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)
}
