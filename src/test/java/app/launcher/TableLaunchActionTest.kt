package app.launcher

import android.content.Intent
import android.graphics.Bitmap
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.DocumentsContract
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf
import app.files.FolderDocuments
import app.install.InstallStateStore
import app.install.InstallStatus
import catalog.InstallRequest
import com.solribex.almerex.player.AlmerexPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.CardArtwork
import org.prirorel.app.NativeBridge
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.PriroRelManager
import org.prirorel.app.StorageConfig
import org.prirorel.app.StorageHelper
import org.prirorel.app.Table
import org.prirorel.app.jni.PriroRelPath
import org.prirorel.app.jni.PriroRelSettingsSection.BACKGLASS
import org.prirorel.app.jni.PriroRelSettingsSection.SCOREVIEW
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A table's launch from the started app: card tap, TableLaunchAction, the launch request, the engine, the player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
class TableLaunchActionTest {
    private val server = MockWebServer()

    @Before
    fun serveCatalog() {
        System.setProperty("almerex.catalogUrl", server.url("/catalog.json").toString())
    }

    @After
    fun stop() {
        System.clearProperty("almerex.catalogUrl")
        server.shutdown()
    }

    private fun <T> idleUntil(what: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun waitFor(what: () -> Boolean) = idleUntil { if (what()) true else null } == true

    /** The app started with one table, "Comet Ranger", listed and the engine ready; [machines] in the catalog. */
    private fun start(machines: String = ""): PriroRelActivity {
        server.enqueue(MockResponse().setBody("""{"version":1,"machines":[$machines]}"""))
        File(NativeBridge.getPath(PriroRelPath.TABLES), "Comet Ranger.vpx").writeText("table")
        File(NativeBridge.getPath(PriroRelPath.TABLES), "Comet Ranger.png").outputStream().use {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val activity = Robolectric.buildActivity(PriroRelActivity::class.java).setup().get()
        idleUntil { activity.takeIf { it.viewModel.enabled.value && it.appState().tables.value.isNotEmpty() } }!!
        return activity
    }

    private fun request(dmd: Boolean = false, backglass: Boolean = false) = InstallRequest(
        "comet-ranger", "Comet Ranger", "Solribex", 1981, "", files = emptyList(), backglassStrip = backglass, dmdStrip = dmd,
    )

    @Test
    fun launchOpensThePlayerWhichPlaysTheTable() {
        val activity = start("""{"id":"comet-ranger","name":"Comet Ranger","manufacturer":"Solribex","year":1981,"thumb":"",
            "dmdStrip":true,"files":[{"role":"table","url":"http://localhost/comet.vpx","sha256":"00","bytes":1}]}""")
        val table = activity.appState().tables.value.single()
        val store = InstallStateStore.getInstance(activity)
        // The catalog machine is linked to the table on the device; its card's tap launches it.
        val status = idleUntil { activity.screen(); store.progress.value["comet-ranger"]?.takeIf { it == InstallStatus.LINKED } }!!
        // The linked card shows the table's own image (Table.loadImage).
        assertEquals(4, activity.screen().all().firstNotNullOf { it.value as? CardArtwork }.image.a.width)
        val machine = activity.appState().catalog.value!!.machines.single()
        TableCardClick(status, machine, CoroutineScope(Dispatchers.Main), activity, null, mutableStateOf<Any?>(null), store).invoke()
        assertTrue("Launching Comet Ranger" in activity.screen().texts())
        assertEquals(2, NativeBridge.getInt(SCOREVIEW, "ScoreViewOutput", -9))
        // The screen composes again, as a frame would, and runs the launch request.
        val started = idleUntil { activity.screen(); shadowOf(activity).nextStartedActivity }!!
        assertEquals(AlmerexPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(table.path, NativeBridge.jni.PriroRelGetLoadedTable())
        assertEquals("comet-ranger", store.state.activeTableUuid)
        val player = Robolectric.buildActivity(AlmerexPlayerActivity::class.java, Intent(started)).setup()
        assertTrue(waitFor { NativeBridge.jni.PriroRelIsPlaying() })
        assertSame(player.get(), PriroRelManager.activity)
        player.get().onWindowFocusChanged(true)
        assertTrue(player.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        player.get().onBackPressed()
        assertFalse(NativeBridge.jni.PriroRelIsPlaying())
        assertTrue(player.get().isFinishing)
        player.pause().stop().destroy()
        assertNull(PriroRelManager.activity)
    }

    @Test
    fun aTableLeftActiveWhileReadyCrashedLastTime() {
        val store = InstallStateStore.getInstance(RuntimeEnvironment.getApplication())
        val harbor = """{"id":"harbor-lights","name":"Harbor Lights","manufacturer":"","year":1977,"thumb":"","files":[]}"""
        // The app stopped while the player had the installed machine open: the launcher started again shows it crashed.
        store.updateEntry("harbor-lights", InstallStatus.INSTALLED, "Harbor Lights")
        store.recordLaunch("harbor-lights")
        val activity = start(harbor)
        assertTrue(waitFor { "Crashed last time" in activity.screen().texts() })
        assertEquals(InstallStateStore.Entry("crashed", null), store.state.entries["harbor-lights"])
        assertNull(store.state.activeTableUuid)
        // Any other status is left as it was.
        store.updateEntry("harbor-lights", InstallStatus.LINKED, "Harbor Lights")
        store.recordLaunch("harbor-lights")
        start(harbor)
        assertEquals(InstallStateStore.Entry("linked", "Harbor Lights"), store.state.entries["harbor-lights"])
        assertNull(store.state.activeTableUuid)
    }

    @Test
    fun scoreViewAndBackglassOutputs() {
        val activity = start()
        val table = activity.appState().tables.value.single()
        val store = InstallStateStore.getInstance(activity)
        fun sv(key: String) = NativeBridge.getInt(SCOREVIEW, key, -9)
        fun bg(key: String) = NativeBridge.getInt(BACKGLASS, key, -9)
        // The table's default (a DMD strip) on a 720-pixel display: 720 x 190, no backglass.
        TableLaunchAction(activity, request(dmd = true), store, activity, table).invoke()
        assertEquals(listOf(2, 720, 190, 0), listOf(sv("ScoreViewOutput"), sv("ScoreViewWidth"), sv("ScoreViewHeight"), bg("BackglassOutput")))
        // A backglass strip adds the 16:9 backglass output.
        TableLaunchAction(activity, request(dmd = true, backglass = true), store, activity, table).invoke()
        assertEquals(listOf(2, 720, 405), listOf(bg("BackglassOutput"), bg("BackglassWidth"), bg("BackglassHeight")))
        // A stored choice overrides the table's default, either way.
        val prefs = activity.getSharedPreferences("almerex", 0)
        prefs.edit().putInt("sv_comet-ranger", 0).commit()
        TableLaunchAction(activity, request(dmd = true), store, activity, table).invoke()
        assertEquals(0, sv("ScoreViewOutput"))
        prefs.edit().putInt("sv_comet-ranger", 2).commit()
        NativeBridge.setInt(SCOREVIEW, "ScoreViewWidth", 1)
        TableLaunchAction(activity, request(), store, activity, table).invoke()
        assertEquals(listOf(2, 720), listOf(sv("ScoreViewOutput"), sv("ScoreViewWidth")))
    }

    @Test
    fun stagingATableOfTheExternalTreeShowsItsProgress() {
        val activity = start()
        Robolectric.buildContentProvider(FolderDocuments::class.java).create(ProviderInfo().apply { authority = "test.tree" })
        StorageHelper.config = StorageConfig(DocumentsContract.buildTreeDocumentUri("test.tree", "root"))
        File(activity.filesDir, "tree/Moon/Moon.vpx").apply { parentFile!!.mkdirs(); writeText("t") }
        activity.viewModel.table = Table("moon", "Moon", "/saf/Moon/Moon.vpx")
        activity.viewModel.update("Moon", "Launching")
        idleUntil { activity.screen(); shadowOf(activity).nextStartedActivity }!!
        val loader = activity.viewModel.loader
        assertEquals(listOf(100, "Staged Moon"), listOf(loader.progress.value, loader.status.value))
        StorageHelper.config = StorageConfig(null)
    }

    @Test
    fun aTableThatCannotBeStagedRunsTheFallback() {
        val activity = start()
        val table = activity.appState().tables.value.single()
        File(table.path).delete()
        TableLaunchAction(activity, request(), InstallStateStore.getInstance(activity), activity, table).invoke()
        // The failure is shown, then the fallback drops the request.
        assertTrue(waitFor { "Unable to stage table." in activity.screen().texts() && activity.viewModel.launchRequest == null })
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.viewModel.loader.loading.value)
    }
}
