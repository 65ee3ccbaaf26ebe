// Stand-in for Compose's lazy list scroll position (first visible item, its scroll offset) under an invented name.
package app.callbacks

data class ScrollPositionState(val index: Int, val scrollOffset: Int)
