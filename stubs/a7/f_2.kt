// Stand-in for kotlinx.coroutines.flow.FlowCollector under its minified name: the real type itself.
package a7

typealias f_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
