// Stand-in for Compose's SaveableStateRegistry under an invented name: restored values by key, consumed once.
package app.saveable

class ValueRegistry(restored: Map<String, Any?>) {
    private val values = LinkedHashMap(restored)

    fun consumeRestored(key: String): Any? = values.remove(key)
}
