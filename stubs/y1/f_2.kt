// Headless stand-in for Compose ImageVector under its minified name: its name, size and filled paths.
package y1

class f_2(
    @JvmField val name: String,
    @JvmField val defaultWidth: Float,
    @JvmField val defaultHeight: Float,
    @JvmField val paths: List<Pair<List<Any?>, Any?>>,
) {
    override fun toString(): String = name
}
