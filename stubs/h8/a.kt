// Stand-in for Koin's Module under its minified name: the definitions it declares, by type, each made from the scope that resolves it.
package h8

class a {
    @JvmField
    val definitions = LinkedHashMap<Class<*>, (n8.a) -> Any?>()
}
