// Stand-in for kotlinx.coroutines.channels.Channel under its minified name: the real type itself.
package z6

typealias c_2 = kotlinx.coroutines.channels.Channel<Any?>
