// Stand-in for Compose draw nodes and a cached outline under invented names.
package drawing

/** A node of the draw tree; found by key from its ancestors. */
open class DrawNode(@JvmField val parent: DrawNode? = null, @JvmField val traverseKey: Any? = null)

/** A shape that gives its outline for a size (packed floats), layout direction and density. */
fun interface ShapeSource {
    fun outlineFor(size: Long, layoutDirection: Any?, density: Any?): Any?
}

class ShapeCache(@JvmField val shape: ShapeSource) {
    @JvmField
    var outline: Any? = null
}
