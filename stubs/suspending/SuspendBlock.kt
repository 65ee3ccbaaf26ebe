// Stand-in for a suspend block type of Compose's internals under an invented name: a suspend function without arguments.
package suspending

typealias SuspendBlock = suspend () -> Unit
