// Stand-in for Compose's LayoutCoordinates.localPositionOf under an invented name.
package positioning

import layout.Coordinates

fun interface Positioner {
    /** The position (packed floats) of [source]'s origin in this node's space. */
    fun localPosition(source: Coordinates): Long
}
