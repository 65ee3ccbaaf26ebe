// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlow under its minified name: the real Flow type it is.
package b7

typealias g_2 = kotlinx.coroutines.flow.Flow<Any?>
