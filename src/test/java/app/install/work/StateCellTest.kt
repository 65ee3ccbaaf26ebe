package app.install.work

import app.almerex.coroutines.FlowSupport
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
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
        // take ends the collection without cancelling a coroutine.
        val seen = async(start = CoroutineStart.UNDISPATCHED) { cell.take(3).toList() }
        for (v in listOf(1, 2, 2, 3)) {
            cell.emit(v)
            yield()
        }
        assertEquals(listOf(1, 2, 3), seen.await())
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
