// Stand-in for kotlin.coroutines.CoroutineContext.Key under its minified name: the real type itself.
package c6

typealias g_2 = kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>
