package tablelist

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.GridSize
import org.prirorel.app.NativeBridge
import org.prirorel.app.SortOrder
import org.prirorel.app.TableManager
import org.prirorel.app.ViewMode
import org.prirorel.app.jni.PriroRelPath
import org.prirorel.app.jni.PriroRelSettingsSection.STANDALONE
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J2: the table list the app's MainApplication engine and TableManager feed, reloaded by its event. */
@RunWith(RobolectricTestRunner::class)
class TableListTest {
    private val tables get() = File(NativeBridge.getPath(PriroRelPath.TABLES)).apply { mkdirs() }

    private fun reload(model: TableViewModel): List<String> {
        model.loadJob = null
        TableViewModel.reloadTablesEvents.tryEmit(Unit)
        val until = System.currentTimeMillis() + 10_000
        while (model.loadJob?.isCompleted != true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(model.loading.value)
        return model.groupedList.value.map { it.name }
    }

    @Test
    fun reloadListsTheTablesAToZ() {
        NativeBridge.setInt(STANDALONE, "TableListSort", SortOrder.A_Z.order)
        File(tables, "b table.vpx").writeText("t")
        File(tables, "A table.vpx").writeText("t")
        val model = TableViewModel()
        assertEquals(listOf("A table", "b table"), reload(model))
        assertEquals(2, model.count.value)
    }

    @Test
    fun settingsFallBackRecentSortsNeverPlayedLastOnePerKeyAndFailedLoadIsEmpty() {
        NativeBridge.setInt(STANDALONE, "TableViewMode", 7)
        NativeBridge.setInt(STANDALONE, "TableGridSize", 9)
        NativeBridge.setInt(STANDALONE, "TableListSort", SortOrder.RECENT.order)
        val (x, y, z) = listOf("X", "Y", "Z").map { File(tables, "$it.vpx").apply { writeText("t") }.absolutePath }
        File(NativeBridge.getPath(PriroRelPath.PREFERENCES), "tables.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"tableCount":4,"tables":[{"id":"1","name":"X","path":"$x","lastPlayed":1000},
            {"id":"2","name":"X again","path":"$x","lastPlayed":500},{"id":"3","name":"Y","path":"$y"},
            {"id":"4","name":"Z","path":"$z","lastPlayed":2000}]}""",
        )
        val model = TableViewModel()
        // The engine's settings outlive the test: back to the defaults.
        listOf("TableViewMode" to 0, "TableGridSize" to 1, "TableListSort" to 0).forEach { NativeBridge.setInt(STANDALONE, it.first, it.second) }
        assertEquals(ViewMode.GRID, model.viewMode.value)
        assertEquals(GridSize.MEDIUM, model.gridSize.value)
        assertEquals(SortOrder.RECENT, model.sortOrder.value)
        assertEquals(listOf("Z", "X", "Y"), reload(model))

        TableManager.instance = null
        assertEquals(emptyList<String>(), reload(model))
    }
}
