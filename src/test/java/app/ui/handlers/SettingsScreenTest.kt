/*
 * Exercises the settings screen, composed headlessly, through its slider, switch and delete-all
 * callbacks. It then runs the full delete-all flow inside a running launcher, and checks that
 * BackgroundJob(app, 6) clears the stored passcode. The launcher test points the catalog URL at a
 * local server holding an empty catalog and clears the URL at the end.
 */
package app.ui.handlers

import android.content.Context
import android.os.Looper
import app.install.InstallStateStore
import app.install.InstallStatus
import app.storage.BackgroundJob
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.NativeBridge
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.jni.PriroRelPath
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import y0.Headless
import y0.t0

/** The settings screen (ScreenContentLambda kind 2) composed and used through its callbacks, and delete-all's dialog. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Declared as a getter, so each read fetches the preferences again.
     */
    private val prefs get() = app.getSharedPreferences("almerex", Context.MODE_PRIVATE)

    @Test
    fun settingsStoreNudgeAndColourDmdAndAskToDeleteAll() {
        val nudge = y0.y0_2(4.0f)
        val colorDmd = t0<Any?>(true)
        val deleteAll = t0<Any?>(false)
        // The screen starts with nudge at 4.0, the colour switch on and no delete-all request.
        val screen = Headless.compose { c, _ -> ScreenContentLambda(app, nudge, colorDmd, deleteAll, 2).invoke(z.z0_2(), c, 0) }
        val tree = screen.tree
        assertTrue(tree.texts().contains("Lower = a lighter shake nudges. Current: 4.0"))
        tree.all().single { it.kind == "Slider" }.invoke("onValueChange", 2.25f)
        tree.all().single { it.kind == "Switch" }.invoke("onCheckedChange", false)
        // The click only raises the deleteAll request, and nothing is deleted on this screen.
        tree.all().single { it.callbacks.containsKey("onClick") && "Delete all machines" in it.texts() }.invoke("onClick")
        assertEquals(2.25f, prefs.getFloat("nudge_threshold", 0f))
        assertEquals(false, prefs.getBoolean("color_dmd", true))
        assertEquals(true, deleteAll.value)
        val again = screen.compose()
        // The stored 2.25 is shown with one decimal, as 2.3.
        assertTrue(again.texts().contains("Lower = a lighter shake nudges. Current: 2.3"))
        assertEquals(false, again.all().single { it.kind == "Switch" }.value)
    }

    @Test
    fun deleteAllAsksThenDeletesEveryTableAndUnlinksItsMachine() {
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"version":1,"machines":[]}""")) }
        System.setProperty("almerex.catalogUrl", server.url("/catalog.json").toString())
        // The table sits in its own folder, so the test can check that the folder is removed with
        // it.
        val table = File(NativeBridge.getPath(PriroRelPath.TABLES), "Comet/Comet.vpx").apply { parentFile!!.mkdirs(); writeText("t") }
        val activity = Robolectric.buildActivity(PriroRelActivity::class.java).setup().get()
        val tables = activity.appState().tables
        idleUntil { tables.value.isNotEmpty() }
        // Links the catalog id comet to the listed table, so the deletion has a link to remove.
        val store = InstallStateStore.getInstance(app).apply { updateEntry("comet", InstallStatus.INSTALLED, tables.value.single().id) }
        fun click(text: String) = activity.screen().all().first { it.callbacks.containsKey("onClick") && text in it.texts() }.invoke("onClick")
        click("Settings")
        click("Delete all machines")
        assertTrue("Tables, ROMs and their high scores are removed." in activity.screen().texts())
        // Cancel closes the dialog and leaves the table file in place.
        click("Cancel")
        assertFalse("Delete all machines?" in activity.screen().texts())
        assertTrue(table.exists())
        click("Delete all machines")
        click("Delete")
        // The list follows the manager as the screen composes again.
        idleUntil { activity.screen(); tables.value.isEmpty() }
        assertFalse(table.parentFile!!.exists())
        // Deleting every table also clears the install link of its machine.
        assertNull(store.linkedEntryId("comet"))
        System.clearProperty("almerex.catalogUrl")
        server.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        // done() is checked before each round, and the final assert fails the test if the
        // 10-second deadline passes first.
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun credentialsAreCleared() {
        app.getSharedPreferences("almerex_credentials", 0).edit().putString("passcode", "1234").commit()
        // The job runs on the test thread inside runBlocking, so the preference can be checked
        // right after it returns.
        runBlocking { BackgroundJob(app, 6).invoke(this) }
        assertNull(app.getSharedPreferences("almerex_credentials", 0).getString("passcode", null))
    }
}
