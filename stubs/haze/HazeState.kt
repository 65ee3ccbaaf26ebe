// Stand-in for the Haze blur library's HazeState, HazeTint and reference offset: the area's position, its recorded layer and tints.
package haze

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer

class HazeState {
    /** The haze area's position in the root; unspecified until first placed. */
    var value: Offset by mutableStateOf(Offset.Unspecified)

    /** True while the area's content is being drawn. */
    var isDrawing: Boolean = false

    /** The layer the content is recorded into. */
    var effect: GraphicsLayer? = null
}

data class HazeTint(val color: Color) {
    companion object {
        val DEFAULT_FALLBACK = HazeTint(Color.Black.copy(alpha = 0.7f))
    }
}

/** Where positions are measured from: the root's origin. */
fun referenceOffset(): Offset = Offset.Zero
