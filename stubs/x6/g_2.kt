// Stand-in for kotlinx.coroutines.CancellableContinuation under its minified name: the real type itself.
package x6

typealias g_2 = kotlinx.coroutines.CancellableContinuation<Any?>
