package app.launcher

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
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
import org.robolectric.Shadows.shadowOf

/** A catalog card's Remove, and its install asked for after the notification permission. */
@RunWith(RobolectricTestRunner::class)
class CatalogCardTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        System.clearProperty("almerex.catalogUrl")
        server.shutdown()
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The launcher started with the Comet Ranger machine in the catalog, its card showing [status]. */
    private fun start(status: String): PriroRelActivity {
        server.enqueue(MockResponse().setBody("""{"version":1,"machines":[{"id":"comet","name":"Comet Ranger",
            "manufacturer":"Solribex","year":1981,"thumb":"","files":[]}]}"""))
        System.setProperty("almerex.catalogUrl", server.url("/catalog.json").toString())
        val activity = Robolectric.buildActivity(PriroRelActivity::class.java).setup().get()
        waitFor { status in activity.screen().texts() }
        return activity
    }

    private fun click(activity: PriroRelActivity, text: String) =
        activity.screen().all().last { "onClick" in it.callbacks && text in it.texts() }.invoke("onClick")

    @Test
    fun removeAsksThenDeletesTheTableAndTheCardOffersTheInstall() {
        val table = File(NativeBridge.getPath(PriroRelPath.TABLES), "Comet Ranger/Comet Ranger.vpx").apply { parentFile!!.mkdirs(); writeText("t") }
        val activity = start("Ready")
        click(activity, "Remove")
        assertTrue(activity.screen().texts().containsAll(listOf("Comet Ranger",
            "Removes it from this phone to free storage, including its high scores. You can download it again any time.")))
        click(activity, "Cancel")
        assertNull(activity.appState().removeTarget.value)
        assertTrue(table.exists())
        click(activity, "Remove")
        click(activity, "Remove")
        waitFor { "Tap to install" in activity.screen().texts() }
        assertFalse(table.parentFile!!.exists())
        assertNull(activity.appState().removeTarget.value)
    }

    @Test
    fun aTapWithoutTheNotificationPermissionAsksAndTheAnswerStartsThatInstallOnce() {
        val activity = start("Tap to install")
        activity.screen().all().first { it.kind == "Column" && it.children.any { c -> c.text == "Comet Ranger" } }
            .all().first { "onClick" in it.callbacks }.invoke("onClick")
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        assertNull(shadowOf(activity.application).nextStartedService)
        repeat(2) { activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)) }
        assertEquals("comet", shadowOf(activity.application).nextStartedService.getStringExtra("machineId"))
        assertNull(shadowOf(activity.application).nextStartedService)
    }
}
