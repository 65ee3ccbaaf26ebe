// Stand-in for Koin's Module under its minified name: the definitions it declares, by type.
package h8

class a {
    @JvmField
    val definitions = LinkedHashMap<Class<*>, () -> Any?>()
}
