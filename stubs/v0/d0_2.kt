// Headless stand-in for Material3 ColorScheme under its minified name: packed colours (error w).
package v0

import androidx.compose.ui.graphics.Color

class d0_2(
    @JvmField val w: Long = Color(0xFFB3261E).value.toLong(),
)
