// Headless stand-in for Material3 ButtonDefaults under its minified name: the default button colours.
package v0

import androidx.compose.ui.graphics.Color

object q_2 {
    /** buttonColors from the scheme: container, content, disabled container, disabled content. */
    @JvmStatic
    fun a(scheme: d0_2): p_2 = p_2(Color(0xFF6750A4).value.toLong(), Color.White.value.toLong(),
        Color(0x1F1D1B20).value.toLong(), Color(0x611D1B20).value.toLong())
}
