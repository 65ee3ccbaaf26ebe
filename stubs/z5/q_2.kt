// Stand-in for kotlin.collections' CollectionsKt addAll under its merged minified name.
package z5

object q_2 {
    /** collection.addAll(elements). */
    @JvmStatic
    fun <T> p(elements: Iterable<T>, collection: MutableCollection<in T>): Boolean = collection.addAll(elements)
}
