// Stand-in for Koin's Scope under its minified name: the root scope over the loaded definitions.
package n8

class a(@JvmField val definitions: Map<Class<*>, () -> Any?>)
