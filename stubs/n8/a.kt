// Stand-in for Koin's Scope under its minified name: the root scope over the loaded definitions.
package n8

class a(@JvmField val definitions: Map<Class<*>, (a) -> Any?>) {
    private val instances = HashMap<Class<*>, Any?>()

    /** get: the single instance of [type], made by its definition on first request. */
    @Synchronized
    fun get(type: Class<*>): Any? = instances.getOrPut(type) {
        val definition = definitions[type] ?: throw IllegalStateException("No definition found for type '${type.name}'")
        definition(this)
    }
}
