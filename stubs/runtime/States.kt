// Stand-in for Compose runtime's state types under invented names: they are androidx.compose.runtime's State and MutableState.
package runtime

typealias ReadableState = androidx.compose.runtime.State<*>

typealias DerivedState = androidx.compose.runtime.State<Any?>

typealias MutableState = androidx.compose.runtime.MutableState<Any?>

/** A callback without arguments. */
typealias Action = () -> Unit
