/*
 * Runs the launcher under Robolectric and plays a table so the app writes to the engine's log. It
 * then checks the settings page's log viewer: showing, opening, clearing and closing the log, and
 * the message for a missing file.
 */
package app.fileio

import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.NativeBridge
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.jni.PriroRelPath
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The engine's log in the file viewer, from the settings page of the started launcher. */
@RunWith(RobolectricTestRunner::class)
class FileViewerTest {
    @Test
    fun settingsShowTheEngineLogToOpenClearAndClose() {
        // A local server gives an empty catalog, and the system property points the app at it, so
        // start-up needs no network.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"version":1,"machines":[]}""")) }
        System.setProperty("almerex.catalogUrl", server.url("/").toString())
        // A table file in the tables folder gives the list something to play.
        File(NativeBridge.getPath(PriroRelPath.TABLES), "Comet Ranger.vpx").writeText("table")
        val activity = Robolectric.buildActivity(PriroRelActivity::class.java).setup().get()
        fun <T> until(what: () -> T?): T {
            // Each of up to 500 rounds runs 20 ms of main looper time, then sleeps 20 ms of real
            // time; on timeout the error carries the screen.
            repeat(500) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); what()?.let { return it }; Thread.sleep(20) }
            error(activity.screen())
        }
        // Clicks the first node that has an onClick callback and shows the text.
        fun click(text: String) = activity.screen().all().first { "onClick" in it.callbacks && text in it.texts() }.invoke("onClick")
        fun shown() = (activity.screen().all().firstOrNull { it.kind == "AndroidView" }?.value as WebView?)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
        // The app's own logging: a table launched from the list logs its staging to the engine's log.
        val log = File(NativeBridge.getPath(PriroRelPath.ROOT), "prirorel.log").apply { delete() }
        // Play is clicked only once the view model is enabled, not just once it is shown.
        until { activity.screen().find("Play")?.takeIf { activity.viewModel.enabled.value } }
        click("Play")
        val line = until { activity.screen(); log.takeIf { it.exists() }?.readLines()?.firstOrNull() }
        click("Settings")
        click("Engine log")
        // The viewer shows the log as HTML, so the line is looked for in escaped form.
        until { shown()?.takeIf { TextUtils.htmlEncode(line) in it } }
        click("Open")
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("content://com.solribex.almerex.files/engine/prirorel.log", open.data.toString())
        click("Clear")
        // Clear empties the file to zero bytes, and the shown page loses the line.
        assertEquals(0L, log.length())
        assertFalse(line in shown()!!)
        click("Close")
        until { activity.screen().takeIf { s -> s.all().none { it.kind == "Dialog" } && s.find("Engine log") != null } }
        // With no log file, the viewer says so and has no Open button.
        log.delete()
        click("Engine log")
        until { shown()?.takeIf { "File not found." in it } }
        assertFalse("Open" in activity.screen().texts())
        System.clearProperty("almerex.catalogUrl")
    }
}
