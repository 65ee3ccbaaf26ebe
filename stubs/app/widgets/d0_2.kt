// Headless stand-in for Material ColorScheme under its minified name: packed colours (primary a, error w).
package app.widgets

import androidx.compose.ui.graphics.Color

class d0_2(
    @JvmField val a: Long = Color(0xFF6750A4).value.toLong(),
    @JvmField val w: Long = Color(0xFFB3261E).value.toLong(),
)
