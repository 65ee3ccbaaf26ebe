// Stand-in for Compose's ProvidableCompositionLocal under its minified name: a key with a default.
package y0

open class o2(private val defaultFactory: () -> Any?) {
    /** The value read where none is provided. */
    open fun defaultValue(): Any? = if (Headless.provides(this)) Headless.provided(this) else defaultFactory()

    /** provides: the value to hand to CompositionLocalProvider (y0.q_2.a). */
    fun a(value: Any?): Pair<o2, Any?> = this to value
}
