// Stand-in for an empty-entries singleton of Compose's internals under an invented name.
package defaults

object EmptyEntries {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}
