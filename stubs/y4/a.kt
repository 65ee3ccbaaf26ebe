// Stand-in for Coil's SingletonImageLoader under its minified name: a is its lock, b the shared loader once made.
package y4

object a {
    @JvmField
    val a = Any()

    @JvmField
    var b: g_2? = null
}
