// Headless stand-in for Compose animation's VectorizedAnimationSpec under its minified name.
package r

interface n1_2 {
    /** Whether it runs forever. */
    fun a(): Boolean

    /** Duration in nanoseconds from initial value, target value and initial velocity. */
    fun b(l1: p_2, p_: p_2, l2: p_2): Long

    /** The value at a play time. */
    fun f(l1: Long, p1: p_2, p2: p_2, p3: p_2): p_2

    /** The velocity at a play time. */
    fun g(l1: Long, p1: p_2, p2: p_2, p3: p_2): p_2

    /** The end velocity. */
    fun k(p1: p_2, p2: p_2, persistentCoordinates: p_2): p_2
}
