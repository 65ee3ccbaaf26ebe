// Stand-in for the scope a listener list belongs to under an invented name: it is a kotlinx CoroutineScope.
package app.scope

typealias CallbackScope = kotlinx.coroutines.CoroutineScope
