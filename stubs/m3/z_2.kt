// Stand-in for Compose UI's PopupPositionProvider under its minified name.
package m3

interface z_2 {
    /** calculatePosition(anchorBounds, windowSize, layoutDirection, popupContentSize). */
    fun l(bounds: i3.k_2, l1: Long, direction: i3.m_2, l2: Long): Long
}
