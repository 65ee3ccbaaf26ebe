package app.files

import org.junit.Assert.assertEquals
import org.junit.Test

class TypedHolderTest {
    @Test
    fun parsePathNodesReadsCommandsArgumentsAndArcFlags() {
        val holder = TypedHolder(0, FloatArray(1))
        val nodes = TypedHolder.parsePathNodes(holder, "  M1,2 3 4 a5 6 0 107 8 L9-1e1 z ")
        val expected = listOf(
            y1.n_2(1f, 2f), y1.m_2(3f, 4f), y1.r_2(5f, 6f, 0f, true, false, 7f, 8f), y1.m_2(9f, -10f), y1.j_2.c,
        )
        assertEquals(expected, nodes)
    }
}
