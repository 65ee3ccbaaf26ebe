// Headless stand-in for Compose's VectorizedFloatAnimationSpec under its minified name: jumps to the target.
package b0

import r.p_2

class h_2(@JvmField val spec: Any?) {
    /** Duration: none. */
    fun b(initial: p_2, target: p_2, velocity: p_2): Long = 0L

    /** Value at a time: the target. */
    fun f(time: Long, initial: p_2, target: p_2, velocity: p_2): p_2 = target

    /** Velocity at a time: zero. */
    fun g(time: Long, initial: p_2, target: p_2, velocity: p_2): p_2 = velocity.c()

    /** End velocity: zero. */
    fun k(initial: p_2, target: p_2, velocity: p_2): p_2 = velocity.c()
}
