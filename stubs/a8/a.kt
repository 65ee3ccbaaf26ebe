// Stand-in for Koin's Koin container under its minified name: a_2 is the logger, c the scope registry, d the definitions; r loads modules.
package a8

class a {
    /** The empty logger (level NONE) a container starts with. */
    @JvmField
    var a_2: Any? = app.profile.ProfileHelper(0)

    @JvmField
    val d = LinkedHashMap<Class<*>, (n8.a) -> Any?>()

    @JvmField
    val c = l8.a(n8.a(d))

    /** loadModules: a definition already present is replaced only when overriding is allowed. */
    fun r(modules: List<h8.a>, allowOverride: Boolean) {
        for (module in modules) {
            for ((type, definition) in module.definitions) {
                if (allowOverride || type !in d) d[type] = definition
            }
        }
    }
}
