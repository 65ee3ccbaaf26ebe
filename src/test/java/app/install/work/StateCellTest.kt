package app.install.work

import app.almerex.coroutines.FlowSupport
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StateCellTest {
    @Test
    fun collectorSeesInitialThenEachDistinctValue() = runBlocking {
        val cell = StateCell<Int>(1)
        val seen = ArrayList<Int>()
        val job = launch(start = CoroutineStart.UNDISPATCHED) { cell.collect { seen += it } }
        for (v in listOf(1, 2, 2, 3)) {
            cell.emit(v)
            yield()
        }
        job.cancel()
        assertEquals(listOf(1, 2, 3), seen)
    }

    @Test
    fun compareAndSetRefusesStaleExpectation() {
        val cell = StateCell<String?>(FlowSupport.NULL)
        assertTrue(cell.compareAndSetValue(null, "a"))
        assertFalse(cell.compareAndSetValue(null, "b"))
        assertEquals("a", cell.value)
        assertTrue(cell.compareAndSetValue("a", null))
        assertNull(cell.value)
    }
}
