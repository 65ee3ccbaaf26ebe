/*
 * Checks Catalog.parse on catalog JSON. Unknown keys are skipped at every level, optional fields
 * fall back to null or false, and a missing required field fails with an exception that names it.
 */
package catalog

import kotlinx.serialization.MissingFieldException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CatalogTest {
    @Test
    fun decodesMachinesSkippingUnknownKeysAndDefaultingOptionals() {
        // The extra, note and colour keys are unknown and must not stop decoding.
        val catalog = Catalog.parse(
            """{"version":3,"extra":1,"machines":[
              {"id":"a","name":"Alpha","manufacturer":"Bally","year":1980,"thumb":"a.png","files":[
                {"role":"table","url":"http://h/a.vpx","sha256":"ab","bytes":10,"note":"x"},
                {"role":"rom","url":"http://h/a.zip","sha256":"cd","bytes":5,"romName":"alpha"}],
               "rom":"alpha","dmdStrip":true,"colour":"red"},
              {"id":"b","name":"Beta","manufacturer":"Gottlieb","year":1975,"thumb":"b.png","files":[]}]}"""
        )
        assertEquals(3, catalog.version)
        val (a, b) = catalog.machines
        assertEquals(listOf(ResourceKind.table, ResourceKind.rom), a.files.map { it.role })
        assertEquals("alpha", a.files[1].romName)
        assertNull(a.files[0].romName)
        assertTrue(a.dmdStrip)
        assertEquals("Beta", b.name)
        assertNull(b.rom)
        // None of these flags appears in the second machine's JSON, so each one defaults to false.
        assertFalse(b.disabled || b.submitted || b.backglassStrip || b.dmdStrip)
    }

    @Test
    fun missingRequiredFieldFails() {
        val error = assertThrows(MissingFieldException::class.java) {
            Catalog.parse("""{"version":1,"machines":[{"id":"a","name":"A","manufacturer":"M","thumb":"t","files":[]}]}""")
        }
        // Only year is missing, so it is the one field listed.
        assertEquals(listOf("year"), error.missingFields)
    }
}
