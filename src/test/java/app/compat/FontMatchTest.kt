/*
 * Checks FontCompatApi29.findBestFont on a three-font family built under Robolectric's native
 * graphics, with one font file given three declared styles.
 */
package app.compat

import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.graphics.fonts.FontStyle.FONT_SLANT_ITALIC
import android.graphics.fonts.FontStyle.FONT_SLANT_UPRIGHT
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontMatchTest {
    @Test
    fun findBestFontScoresWeightAndSlantKeepingTheEarliestOnTies() {
        // A small font from Robolectric's native runtime.
        val bytes = javaClass.classLoader!!.getResourceAsStream("fonts/AndroidClock.ttf")!!.use { it.readBytes() }
        // Font.Builder takes a direct buffer, so the file's bytes are copied into one.
        val buffer = ByteBuffer.allocateDirect(bytes.size).put(bytes)
        val fonts = listOf(FontStyle(300, FONT_SLANT_UPRIGHT), FontStyle(500, FONT_SLANT_UPRIGHT), FontStyle(700, FONT_SLANT_ITALIC))
            .map { Font.Builder(buffer).setWeight(it.weight).setSlant(it.slant).build() }
        val family = FontFamily.Builder(fonts[0]).addFont(fonts[1]).addFont(fonts[2]).build()
        // Both upright fonts are 100 off weight 400, so the tie goes to the earlier one, fonts[0].
        assertEquals(fonts[0].style, FontCompatApi29.findBestFont(family, Typeface.NORMAL).style)
        // Weight 500 upright beats 700 italic: a 200 weight gap counts for less than a slant
        // mismatch.
        assertEquals(fonts[1].style, FontCompatApi29.findBestFont(family, Typeface.BOLD).style)
        // 700 italic matches both weight and slant exactly.
        assertEquals(fonts[2].style, FontCompatApi29.findBestFont(family, Typeface.BOLD_ITALIC).style)
    }
}
