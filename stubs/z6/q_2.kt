// Stand-in for kotlinx.coroutines.channels.ReceiveChannel under its minified name: the real type itself.
package z6

typealias q_2 = kotlinx.coroutines.channels.ReceiveChannel<Any?>
