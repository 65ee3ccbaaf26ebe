// Stand-in for kotlinx.coroutines.sync.Mutex under its minified name: the real type itself.
package f7

typealias d_2 = kotlinx.coroutines.sync.Mutex
