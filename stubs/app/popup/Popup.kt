// Stand-in for Compose's popup layout (parent coordinates and content size) under an invented name.
package app.popup

class Popup(@JvmField var parent: Coordinates? = null) {
    /** The popup content's size (packed ints), null until measured. */
    @JvmField
    var popupContentSize: Long? = null

    fun interface Coordinates {
        fun isAttached(): Boolean
    }

    companion object {
        @JvmStatic
        fun parentCoordinates(popup: Popup): Coordinates? = popup.parent
    }
}
