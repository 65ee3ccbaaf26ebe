// Stand-in for kotlin.reflect's KCallable and KProperty0 under invented names: they are those types.
package reflect

typealias Callable = kotlin.reflect.KCallable<*>

typealias Property0 = kotlin.reflect.KProperty0<Any?>
