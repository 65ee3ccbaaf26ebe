// Headless stand-in for Compose MutableInteractionSource under its minified name: interactions go to a shared flow.
package x

import kotlinx.coroutines.flow.MutableSharedFlow

open class j_2 {
    /** The interactions. */
    @JvmField
    val a_2 = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    /** emit(interaction). */
    suspend fun a(interaction: Any?) {
        a_2.emit(interaction)
    }

    /** emit(interaction) called with its continuation; never suspends. */
    fun a(interaction: Any?, continuation: Any?): Any? {
        a_2.tryEmit(interaction)
        return Unit
    }
}
