/*
 * Checks GammaEventHandler.transfer for curves 11 and 10 and for NONE. Curves 11 and 10 map
 * between -0.5 and -0.2140 in opposite directions, keep the input's sign, and near zero divide or
 * multiply by 12.92. NONE returns its input.
 */
package app.shell

import org.junit.Assert.assertEquals
import org.junit.Test

class GammaEventHandlerTest {
    @Test
    fun curve11DecodesKeepingTheSign() {
        val decode = GammaEventHandler(11)
        assertEquals(-0.2140, decode.transfer(-0.5), 1e-4)
        assertEquals(-0.02 / 12.92, decode.transfer(-0.02), 1e-9)
    }

    @Test
    fun curve10EncodesKeepingTheSign() {
        val encode = GammaEventHandler(10)
        assertEquals(-0.5, encode.transfer(-0.2140), 1e-4)
        assertEquals(0.02, encode.transfer(0.02 / 12.92), 1e-9)
    }

    @Test
    fun otherCurvesAreTheIdentity() {
        assertEquals(-0.3, GammaEventHandler(GammaEventHandler.NONE).transfer(-0.3), 0.0)
    }
}
