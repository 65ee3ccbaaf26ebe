// Stand-in for Compose's LayoutCoordinates and a layout traversal key under invented names.
package layout

/** A node's place: its offset (packed floats) within its parent's. */
interface Coordinates {
    val positionInParent: Long
}

object LayoutMarker {
    @JvmField
    val INSTANCE: Any = this
}
