// Stand-in for kotlin.coroutines.CoroutineContext.Element under its minified name: the real type itself.
package c6

typealias f_2 = kotlin.coroutines.CoroutineContext.Element
