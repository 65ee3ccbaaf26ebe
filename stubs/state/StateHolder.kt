// Stand-in for a Compose state holder under an invented name: it is androidx.compose.runtime.State.
package state

typealias StateHolder = androidx.compose.runtime.State<*>
