// Stand-in for Compose's LayoutCoordinates and a layout traversal key under invented names.
package layout

/** A laid-out node's coordinate space. */
interface Coordinates

object LayoutMarker {
    @JvmField
    val INSTANCE: Any = this
}
