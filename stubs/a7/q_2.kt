// Stand-in for kotlinx.coroutines.flow.MutableSharedFlow under its minified name: the real type itself.
package a7

typealias q_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
