/*
 * Draws the node's content through a graphics layer kept in a shared HazeState and records the
 * node's position there. draw reuses or creates that layer only on hardware-accelerated canvases,
 * setting isDrawing while it draws, and onDetach releases the layer. onPlaced sets the position
 * once, and onGloballyPositioned overwrites it on each global move.
 */
package haze

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalGraphicsContext

internal class HazeNode :
    Modifier.Node(),
    DrawModifierNode,
    GlobalPositionAwareModifierNode,
    LayoutAwareModifierNode,
    CompositionLocalConsumerModifierNode {
    lateinit var state: HazeState

    /**
     * Updates from HazeNodeElement do not invalidate the node automatically.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun ContentDrawScope.draw() {
        state.isDrawing = true
        // Graphics layers are only recorded on a hardware-accelerated canvas.
        if (drawContext.canvas.nativeCanvas.isHardwareAccelerated) {
            val grCtx = currentValueOf(LocalGraphicsContext)
            // A released layer is replaced by a new one, which is written back to state so later
            // frames reuse it.
            val effect =
                state.effect?.takeUnless { it.isReleased } ?: grCtx.createGraphicsLayer().also { state.effect = it }
            effect.record { this@draw.drawContent() }
            drawLayer(effect)
        } else {
            drawContent()
        }
        state.isDrawing = false
    }

    override fun onDetach() {
        state.effect?.let { effect ->
            currentValueOf(LocalGraphicsContext).releaseGraphicsLayer(effect)
        }
        // Cleared so that a reattached node creates a fresh layer.
        state.effect = null
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        Snapshot.withoutReadObservation {
            if (state.value.isUnspecified) {
                // Written only while the position is unspecified, and the read does not register
                // snapshot observation; e.g. a root position of (100, 300) minus a
                // referenceOffset() of (0, 200) stores (100, 100).
                state.value = coordinates.localToRoot(Offset.Zero) - referenceOffset()
            }
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        state.value = coordinates.localToRoot(Offset.Zero) - referenceOffset()
    }
}
