/*
 * Binds a HazeNode to a HazeState, and rebinds it when an element with a different state replaces
 * this one.
 */
package haze

import androidx.compose.ui.node.ModifierNodeElement

internal data class HazeNodeElement(val state: HazeState) : ModifierNodeElement<HazeNode>() {
    override fun create(): HazeNode = HazeNode().apply { state = this@HazeNodeElement.state }
    override fun update(node: HazeNode) {
        node.state = state
    }
}
