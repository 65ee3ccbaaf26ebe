// Stand-in for Compose foundation's scroll internals under invented names: a scroll consumer, scroll logic and session, near-zero test.
package app.state

import kotlin.math.abs

/** Takes a scroll delta and returns the part used. */
fun interface ScrollConsumer {
    fun consume(delta: Float): Float
}

/** A scroll in progress (a drag or a fling). */
open class ScrollSession

/** Scrolls [delta] within [session] and returns the part scrolled. */
fun interface ScrollLogic {
    fun scrollBy(session: ScrollSession, delta: Float): Float
}

object ScrollMath {
    /** Below half a pixel either way counts as no movement. */
    @JvmStatic
    fun isNearZero(value: Float): Boolean = abs(value) < 0.5f
}
