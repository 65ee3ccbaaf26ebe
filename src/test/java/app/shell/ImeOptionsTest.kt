/*
 * Checks that two ImeOptions built from the same six values are equal and have equal hash codes,
 * and that changing only the locale list makes them unequal.
 */
package app.shell

import app.locale.UserLocaleList
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ImeOptionsTest {
    @Test
    fun equalFieldsMeanEqualOptionsAndHash() {
        val a = ImeOptions(true, 2, false, 3, 6, UserLocaleList(listOf(Locale.FRENCH)))
        val b = ImeOptions(true, 2, false, 3, 6, UserLocaleList(listOf(Locale.FRENCH)))
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, ImeOptions(true, 2, false, 3, 6, UserLocaleList(listOf(Locale.GERMAN))))
    }
}
