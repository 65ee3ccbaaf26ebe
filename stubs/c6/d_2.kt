// Stand-in for kotlin.coroutines.ContinuationInterceptor's Key under its minified name.
package c6

object d_2 {
    @JvmField
    val d: kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.ContinuationInterceptor> =
        kotlin.coroutines.ContinuationInterceptor.Key
}
