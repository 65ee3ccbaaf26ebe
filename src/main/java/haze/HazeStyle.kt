/*
 * Holds haze drawing settings; every default except the fallback tint is unspecified, empty or
 * -1f, and DEFAULT collects all of them.
 */
package haze

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class HazeStyle(
    val backgroundColor: Color = Color.Unspecified,
    val tints: List<HazeTint> = emptyList(),
    val blurRadius: Dp = Dp.Unspecified,
    val noiseFactor: Float = -1f,
    val fallbackTint: HazeTint = HazeTint.DEFAULT_FALLBACK,
) {
    companion object {
        val DEFAULT = HazeStyle()
    }
}
