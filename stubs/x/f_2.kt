// Stand-in for kotlin's lazy(mode, initializer) under a minified name.
package x

object f_2 {
    @JvmStatic
    fun d(mode: Any?, initializer: Function0<*>): Lazy<Any?> =
        lazy(mode as? LazyThreadSafetyMode ?: LazyThreadSafetyMode.valueOf(mode.toString())) { initializer.invoke() }
}
