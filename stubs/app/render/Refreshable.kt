// Stand-in for a refreshable node of Compose's internals under an invented name: something told to refresh itself.
package app.render

fun interface Refreshable {
    fun refresh()
}
