// Stand-in for kotlin.coroutines.CoroutineContext under its minified name: the real type itself.
package c6

typealias h_2 = kotlin.coroutines.CoroutineContext
