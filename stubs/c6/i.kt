// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its minified name: d is the real one.
package c6

object i {
    @JvmField
    val d: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
