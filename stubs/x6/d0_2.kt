// Stand-in for kotlinx.coroutines.DisposableHandle under its minified name: the real type itself.
package x6

typealias d0_2 = kotlinx.coroutines.DisposableHandle
