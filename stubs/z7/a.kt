// Stand-in for koin-compose's context wrapper under its minified name: a value and the lambda that looks it up again.
package z7

class a(@JvmField val a: Any?, @JvmField val b: Function0<Any?>)
