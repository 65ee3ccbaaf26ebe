// Stand-in for a Compose snapshot-package lambda under its minified name: calls the wrapped frame callback.
package k1

class a(private val target: Any?, private val kind: Int) : (Long) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(frameTimeNanos: Long): Any? = (target as (Any?) -> Any?).invoke(frameTimeNanos)
}
