// Stand-in for Coil-Compose's LocalImageLoader under its minified name: a real CompositionLocal, empty unless provided.
package z4

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object t_2 {
    @JvmField
    val a: ProvidableCompositionLocal<y4.g_2?> = staticCompositionLocalOf { null }
}
