// Headless stand-in for Compose ImageVector.Builder under its minified name: collects paths and builds the vector.
package y1

class e_2(
    @JvmField val name: String,
    @JvmField val defaultWidth: Float,
    @JvmField val defaultHeight: Float,
    @JvmField val viewportWidth: Float,
    @JvmField val viewportHeight: Float,
    @JvmField val tintColor: Long,
    @JvmField val tintBlendMode: Int,
    @JvmField val autoMirror: Boolean,
    mask: Int,
) {
    private val paths = ArrayList<Pair<List<Any?>, Any?>>()

    /** Builds the image vector. */
    fun b(): f_2 = f_2(name, defaultWidth, defaultHeight, ArrayList(paths))

    companion object {
        /** addPath(nodes, fill) with the other path attributes at their defaults. */
        @JvmStatic
        fun a(builder: e_2, nodes: List<*>, fill: Any?) {
            builder.paths.add(ArrayList<Any?>(nodes) to fill)
        }
    }
}
