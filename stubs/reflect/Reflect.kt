// Stand-in for kotlin.reflect's KCallable and KProperty0 under invented names: what a bound property reference answers (its value).
package reflect

/** A callable a reference reflects. */
interface Callable

/** A property without parameters: get() reads it, and so does calling it. */
interface Property0 : Callable, () -> Any? {
    fun get(): Any?
}
