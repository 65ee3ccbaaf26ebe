/*
 * Tests for the table list that PriroRelActivity shows and TableViewModel loads. Tables are
 * written as .vpx files in the engine's table folder, with a tables.json in the preferences folder
 * that holds ids, names, paths and lastPlayed. Loads finish on other threads, so idleUntil
 * alternates main-looper idles with short sleeps. reload() forces a fresh load through the shared
 * reloadTablesEvents flow and returns the names in groupedList.
 */
package tablelist

import android.os.Looper
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.GridSize
import org.prirorel.app.NativeBridge
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.SortOrder
import org.prirorel.app.TableManager
import org.prirorel.app.ViewMode
import org.prirorel.app.jni.PriroRelPath
import org.prirorel.app.jni.PriroRelSettingsSection.STANDALONE
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The table list the app's engine and TableManager feed, and its settings from the launcher's top bar. */
@RunWith(RobolectricTestRunner::class)
class TableListTest {
    /**
     * A getter, so each use asks the engine for the path again and creates the folder if it is
     * missing.
     */
    private val tables get() = File(NativeBridge.getPath(PriroRelPath.TABLES)).apply { mkdirs() }

    /**
     * Gives up after ten seconds without failing, which leaves the assertions that follow to
     * report a timeout. The last idle runs anything posted after the final check.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** X played before Z, Y never; [extra] adds entries to the saved list. */
    private fun tablesXYZ(extra: String = "") {
        // The files get absolute paths so they match the paths stored in tables.json.
        val (x, y, z) = listOf("X", "Y", "Z").map { File(tables, "$it.vpx").apply { writeText("t") }.absolutePath }
        // tableCount stays 3 even when extra adds entries.
        File(NativeBridge.getPath(PriroRelPath.PREFERENCES), "tables.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"tableCount":3,"tables":[{"id":"1","name":"X","path":"$x","lastPlayed":1000},$extra
            {"id":"3","name":"Y","path":"$y"},{"id":"4","name":"Z","path":"$z","lastPlayed":2000}]}""",
        )
    }

    private fun reload(model: TableViewModel): List<String> {
        // Clearing loadJob makes the wait below end only on the job this emit starts. Otherwise an
        // earlier finished job would satisfy it at once.
        model.loadJob = null
        TableViewModel.reloadTablesEvents.tryEmit(Unit)
        idleUntil { model.loadJob?.isCompleted == true }
        assertFalse(model.loading.value)
        return model.groupedList.value.map { it.name }
    }

    @Test
    fun topBarSettingsReorderAndLayOutTheListAndAreKept() {
        // Two empty catalogs are queued, one for each launcher start in this test.
        val server = MockWebServer().apply { repeat(2) { enqueue(MockResponse().setBody("""{"version":1,"machines":[]}""")) } }
        System.setProperty("almerex.catalogUrl", server.url("/catalog.json").toString())
        tablesXYZ()
        var controller = Robolectric.buildActivity(PriroRelActivity::class.java).setup()
        fun list() = controller.get().screen().all().first { it.kind == "Grid" || it.kind == "List" }
        // The Play texts are dropped so that only table names are compared.
        fun names() = list().texts().filter { it != "Play" }
        fun click(text: String) = controller.get().screen().all().first { "onClick" in it.callbacks && text in it.texts() }.invoke("onClick")
        idleUntil { names() == listOf("X", "Y", "Z") }
        assertEquals(listOf("X", "Y", "Z"), names())
        // The new order, Z, X, Y, follows lastPlayed with the newest first (2000, then 1000) and
        // the never-played Y last.
        click("Sort: A_Z")
        idleUntil { names() == listOf("Z", "X", "Y") }
        assertEquals(listOf("Z", "X", "Y"), names())
        click("Grid: MEDIUM")
        idleUntil { list().value == 2 }
        assertEquals(2, list().value)
        click("View: GRID")
        idleUntil { list().kind == "List" }
        // Started again: the settings are read back from the engine.
        controller.destroy()
        controller = Robolectric.buildActivity(PriroRelActivity::class.java).setup()
        idleUntil { names() == listOf("Z", "X", "Y") }
        assertEquals("List", list().kind)
        assertEquals(listOf("Z", "X", "Y"), names())
        // The grid button's label shows the size that was kept, LARGE.
        assertTrue("Grid: LARGE" in controller.get().screen().texts())
        controller.destroy()
        System.clearProperty("almerex.catalogUrl")
        server.shutdown()
    }

    @Test
    fun aLoadCancelledByANewerReloadLeavesTheLoadingFlagToIt() {
        tablesXYZ()
        val model = TableViewModel()
        val reloadEvent = ModelStateSetter<Unit>(model, 0)
        runBlocking { reloadEvent.emit(Unit) }
        val first = model.loadJob!!
        // The first load has read the tables; its end waits on the main looper when the next reload cancels it.
        Thread.sleep(300)
        runBlocking { reloadEvent.emit(Unit) }
        val second = model.loadJob!!
        var loadingOrDoneWhenFirstEnded = false
        // Records whether, when the cancelled first load ended, the loading flag was still set or
        // the second load had already finished.
        first.invokeOnCompletion { loadingOrDoneWhenFirstEnded = model.loading.value || second.isCompleted }
        idleUntil { second.isCompleted }
        assertTrue(first.isCancelled && loadingOrDoneWhenFirstEnded)
        assertFalse(model.loading.value)
        assertEquals(listOf("X", "Y", "Z"), model.groupedList.value.map { it.name })
    }

    @Test
    fun unknownSettingsFallBackOnePerKeyAndFailedLoadIsEmpty() {
        // Each stored value is out of range, and each key falls back on its own: GRID, MEDIUM and
        // A_Z.
        listOf("TableViewMode" to 7, "TableGridSize" to 9, "TableListSort" to 5).forEach { NativeBridge.setInt(STANDALONE, it.first, it.second) }
        // A second entry for X's file, with id 2, changes neither the names nor their order.
        tablesXYZ("""{"id":"2","name":"X again","path":"${File(tables, "X.vpx").absolutePath}","lastPlayed":500},""")
        val model = TableViewModel()
        assertEquals(ViewMode.GRID, model.viewMode.value)
        assertEquals(GridSize.MEDIUM, model.gridSize.value)
        assertEquals(SortOrder.A_Z, model.sortOrder.value)
        assertEquals(listOf("X", "Y", "Z"), reload(model))
        // The count so far, X's second entry included.
        assertEquals(4, model.count.value)

        // With no TableManager the load fails. The list comes back empty and loading is false.
        TableManager.instance = null
        assertEquals(emptyList<String>(), reload(model))
    }
}
