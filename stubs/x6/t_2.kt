// Stand-in for kotlinx.coroutines.CoroutineScope under its minified name: the real type itself.
package x6

typealias t_2 = kotlinx.coroutines.CoroutineScope
