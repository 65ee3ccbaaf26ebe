// Stand-in for kotlin.coroutines.Continuation under its minified name: the real type itself.
package c6

typealias c_2 = kotlin.coroutines.Continuation<Any?>
