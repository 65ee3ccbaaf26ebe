package app.launcher

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.install.InstallProgress
import app.install.InstallStateStore
import app.install.InstallStatus
import catalog.Catalog
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.NativeBridge
import org.prirorel.app.Table
import org.prirorel.app.TableManager
import org.prirorel.app.jni.PriroRelPath
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Catalog machines linked to the device's tables, and entries left mid-install reset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogSyncTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var manager: TableManager

    @Before
    fun setUp() {
        NativeBridge.jni.PriroRelInit(app.filesDir.path, null)
        manager = TableManager(app).also { TableManager.instance = it }
    }

    /** A table file in a folder of its own under the engine's tables folder. */
    private fun table(id: String, name: String): Table {
        val file = File(NativeBridge.getPath(PriroRelPath.TABLES), "$id/$name.vpx").apply { parentFile!!.mkdirs(); writeText("t") }
        return Table(id, name, file.path)
    }

    @Test
    fun syncLinksEachMachineToOneMatchAndDeletesTheOtherUnlinkedMatches() = runBlocking {
        val store = InstallStateStore.getInstance(app)
        val c1 = table("c1", "Comet Ranger (1)")
        val c2 = table("c2", "comet ranger v2")
        val h1 = table("h1", "Harbor Lights")
        val h2 = table("h2", "Harbor-Lights Mod")
        val other = table("o", "Other")
        store.setState("harbor", InstallStatus.LINKED, "h2")
        val catalog = Catalog.parse("""{"version":1,"machines":[
            {"id":"comet","name":"Comet Ranger","manufacturer":"S","year":1,"thumb":"","files":[]},
            {"id":"harbor","name":"Harbor Lights","manufacturer":"S","year":1,"thumb":"","files":[]},
            {"id":"none","name":"Nowhere","manufacturer":"S","year":1,"thumb":"","files":[]}]}""")
        val sync = TableSyncCoroutine(store, mutableStateOf(listOf(c1, c2, h1, h2, other)), mutableStateOf(catalog))
        // Nothing while an install runs.
        store.setState("none", InstallProgress(0.5f))
        sync.run(this)
        assertNull(store.linkedEntryId("comet"))
        assertTrue(File(c2.path).exists())
        store.setState("none", InstallStatus.IDLE)
        sync.run(this)
        assertEquals("c1", store.linkedEntryId("comet"))
        assertEquals(InstallStatus.LINKED, store.progress.value["comet"])
        assertEquals("h2", store.linkedEntryId("harbor"))
        assertNull(store.linkedEntryId("none"))
        assertFalse(File(c2.path).exists() || File(h1.path).exists())
        assertTrue(File(c1.path).exists() && File(h2.path).exists() && File(other.path).exists())
    }

    @Test
    fun anEntryLinkedInThePassIsNeitherLinkedAgainNorDeleted() = runBlocking {
        val store = InstallStateStore(app)
        val star = table("a", "Star")
        val starComet = table("b", "Star Comet")
        val catalog = Catalog.parse("""{"version":1,"machines":[
            {"id":"comet","name":"Comet","manufacturer":"S","year":1,"thumb":"","files":[]},
            {"id":"star","name":"Star","manufacturer":"S","year":1,"thumb":"","files":[]},
            {"id":"starcomet","name":"Star Comet","manufacturer":"S","year":1,"thumb":"","files":[]}]}""")
        TableSyncCoroutine(store, mutableStateOf(listOf(star, starComet)), mutableStateOf(catalog)).run(this)
        assertEquals("b", store.linkedEntryId("comet"))
        assertEquals("a", store.linkedEntryId("star"))
        assertNull(store.linkedEntryId("starcomet"))
        assertTrue(File(starComet.path).exists())
    }

    @Test
    fun cleanerResetsEntriesLeftDownloadingAndDeletesTheirTables() = runBlocking {
        table("left", "Left Over")
        val left = manager.loadTables().single()
        InstallStateStore.getInstance(app).run {
            updateEntry("comet", InstallStatus.LINKED, left.id)
            setState("comet", InstallProgress(0.4f))
            updateEntry("harbor", InstallStatus.INSTALLED, "kept")
        }
        // As after a restart: the progress was saved with the entry.
        val store = InstallStateStore(app)
        StaleEntryCleaner(store).run(this)
        assertEquals(InstallStatus.IDLE, store.progress.value["comet"])
        assertNull(store.linkedEntryId("comet"))
        assertNull(manager.findTable(left.id))
        assertFalse(File(left.path).exists())
        assertEquals("kept", store.linkedEntryId("harbor"))
    }
}
