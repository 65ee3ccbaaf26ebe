// Stand-in for an empty-collection singleton of Compose's internals under an invented name.
package app.collections

object EmptyValues {
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}
