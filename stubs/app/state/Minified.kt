// Headless stand-ins for Compose foundation's scrolling, gesture and pointer internals that sit in app.state under minified names (h2 ScrollingLogic, p2 launch, h1_2/b1_2 a delta-event handler and its bounds, l1_2 a pointer scope, f2_2/m1_2 scroll scopes, o0_2 a draggable node).
package app.state

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.Orientation

/** Runs a gesture block in a scope: launched in a coroutine scope; headless pointer scopes get no gestures, so nothing runs there. */
object p2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(scope: Any?, context: CoroutineContext?, block: Any, defaults: Int): Any? =
        if (scope is CoroutineScope) scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
        else Unit
}

/** A scroll scope. */
open class m1_2

/** A nested-scroll scope. */
open class f2_2

/** A pointer-input scope; e ends the current gesture (headless: nothing pending). */
open class l1_2 {
    open fun e() {}
}

/** A block run in a scroll or drag scope. */
/** ScrollingLogic: headless, every delta is used as given. */
open class h2 {
    /** The scroll scope the current scroll runs in. */
    @JvmField var k: m1_2? = null

    /** The scope handed to scroll blocks. */
    @JvmField var l: Any? = null

    /** scroll(priority, block): runs the block in this logic's scope. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun f(priority: MutatePriority, block: suspend (Any?) -> Unit) {
        block(l)
    }

    /** The delta along the axis of a packed offset (its x part). */
    fun e(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    /** reverseIfNeeded: not reversed. */
    fun i(delta: Float): Float = delta

    /** The velocity along the axis of a packed velocity (its x part). */
    fun g(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())
}

/** Which bound of a delta-event handler. */
enum class b1_2 { a, b }

/** A handler fed delta events through the channel e: a_2 is its target, d its bounds source, g the job in progress. */
open class h1_2 {
    @JvmField var a_2: Any? = null
    @JvmField val d = Bounds()
    @JvmField val e = Events()
    @JvmField var g: Job? = null

    class Bounds {
        /** The bound on the given side; headless, none. */
        @Suppress("UNUSED_PARAMETER")
        fun x(side: b1_2): Float = 0f
    }

    /** The event channel; a receives the next event. */
    class Events(private val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) : Channel<Any?> by channel {
        suspend fun a(): Any? = channel.receive()
    }

    companion object {
        /** Handles one event between the bounds; headless, nothing moves. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        suspend fun a(handler: h1_2, target: Any?, event: Any?, first: Float, second: Float) = Unit
    }
}

/** A draggable node: P runs when dragging stops, Q reverses the direction, M is the orientation. */
open class o0_2 {
    @JvmField var P: Any? = null
    @JvmField var Q: Boolean = false
    @JvmField var M: Orientation = Orientation.Vertical
}
