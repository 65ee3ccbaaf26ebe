/*
 * Tests the FontCompatApi29 helpers: hex decoding, UTF-8 encoding, a whole-line lookup by joined
 * labels, and the class-file path filter.
 */
package app.compat

import app.compat.FontCompatApi29.Companion.encodeUtf8
import app.compat.FontCompatApi29.Companion.toPath
import io.ByteSeq
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FontCompatApi29Test {
    @Test
    fun decodeHexReadsDigitPairs() {
        assertArrayEquals(byteArrayOf(0x1f, 0xA0.toByte()), FontCompatApi29.decodeHex("1fA0").toByteArray())
        // Digits pair two per byte in either case; an odd count such as three throws.
        assertThrows(IllegalArgumentException::class.java) { FontCompatApi29.decodeHex("abc") }
    }

    @Test
    fun encodeUtf8KeepsTheText() {
        val bytes = "é".encodeUtf8()
        assertEquals(ByteSeq(byteArrayOf(0xC3.toByte(), 0xA9.toByte())), bytes)
        assertEquals("é", bytes.cachedText)
    }

    /**
     * Lines sit in byte order ('.' sorts before 'b'), as the binary search needs.
     */
    private val list = "a.b\nab\nb.c\nc\n".toByteArray()
    private fun find(vararg labels: String) = FontCompatApi29.binarySearch(list, labels.map { it.toByteArray() }.toTypedArray(), 0)

    @Test
    fun binarySearchMatchesJoinedLabelsOnWholeLines() {
        assertEquals("a.b", find("a", "b"))
        assertEquals("c", find("c"))
        // "b" only begins the line "b.c", and a match must cover a whole line.
        assertNull(find("b"))
        assertNull(find("a", "b", "c"))
    }

    @Test
    fun keepPathDropsClassFilesByLastName() {
        assertFalse(FontCompatApi29.keepPath("/x/A.CLASS".toPath()))
        // Only the last name is checked, in any case, so a folder named x.class keeps a.txt.
        assertTrue(FontCompatApi29.keepPath("/x.class/a.txt".toPath()))
    }
}
