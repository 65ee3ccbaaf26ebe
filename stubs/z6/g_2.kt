// Stand-in for kotlinx.coroutines.channels' BufferedChannel under its minified name: the real Channel type itself.
package z6

typealias g_2 = kotlinx.coroutines.channels.Channel<Any?>
