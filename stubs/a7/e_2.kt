// Stand-in for kotlinx.coroutines.flow.Flow under its minified name: the real type itself.
package a7

typealias e_2 = kotlinx.coroutines.flow.Flow<Any?>
