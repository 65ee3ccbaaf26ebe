// Stand-in for kotlinx.coroutines.ThreadContextElement under its minified name: the real type itself.
package x6

typealias j1_2 = kotlinx.coroutines.ThreadContextElement<*>
