/*
 * Sends engine events straight into a GammaEventHandler while a launcher activity runs, then
 * checks what reaches the activity's state and the log. Each test first writes one table file and
 * starts the activity, whose startup fetches the empty catalog the server holds. waitFor then
 * pumps the main looper until the expected state appears, because the handler's effects land on
 * that looper.
 */
package app.shell

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.BridgeStatus
import org.prirorel.app.NativeBridge
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.jni.PriroRelEvent
import org.prirorel.app.jni.PriroRelPath
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The engine's events, as the started app's handler takes them. */
@RunWith(RobolectricTestRunner::class)
class GammaEventHandlerEventsTest {
    private val server = MockWebServer()
    private val handler = GammaEventHandler(GammaEventHandler.NONE)

    @Before
    fun serveEmptyCatalog() {
        // Only one reply is queued, which answers the catalog fetch made at startup.
        server.enqueue(MockResponse().setBody("""{"version":1,"machines":[]}"""))
        System.setProperty("almerex.catalogUrl", server.url("/catalog.json").toString())
    }

    @After
    fun stop() {
        System.clearProperty("almerex.catalogUrl")
        server.shutdown()
    }

    private fun waitFor(what: () -> Boolean): Boolean {
        // 500 rounds of 20 ms give about ten seconds before giving up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun start(): PriroRelActivity {
        val tables = File(NativeBridge.getPath(PriroRelPath.TABLES))
        File(tables, "Comet Ranger.vpx").writeText("table")
        val activity = Robolectric.buildActivity(PriroRelActivity::class.java).setup().get()
        // The test needs both the enabled flag and exactly one listed table before sending events,
        // so later checks start from a known list.
        assertTrue(waitFor { activity.viewModel.enabled.value && activity.appState().tables.value.size == 1 })
        return activity
    }

    @Test
    fun initCompleteThenReloadTablesCommand() {
        val activity = start()
        // The engine's INIT_COMPLETE at start ran StartupTask 1.
        assertEquals(BridgeStatus.INITIALIZED, NativeBridge.state)
        File(NativeBridge.getPath(PriroRelPath.TABLES), "Harbor Lights.vpx").writeText("table")
        // The unknown command is ignored. Only reloadTables rescans the folder and picks up the
        // file written after start.
        handler.onEvent(PriroRelEvent.COMMAND.ordinal, """{"command":"other"}""")
        handler.onEvent(PriroRelEvent.COMMAND.ordinal, """{"command":"reloadTables"}""")
        assertTrue(waitFor { activity.appState().tables.value.map { it.name }.sorted() == listOf("Comet Ranger", "Harbor Lights") })
    }

    @Test
    fun progressReportsRepeatsAndBadJson() {
        val activity = start()
        // Only report lines are counted, and the before value lets the test ignore reports logged
        // during start.
        fun reports() = ShadowLog.getLogsForTag("PriroRel").count { it.msg.startsWith("event=") }
        val before = reports()
        fun send(ev: PriroRelEvent, data: String?) = handler.onEvent(ev.ordinal, data)
        send(PriroRelEvent.LOADING, """{"progress":40}""")
        send(PriroRelEvent.LOADING, """{"progress":40}""")
        // The repeated LOADING 40 adds one report, not two.
        assertEquals(before + 1, reports())
        assertTrue(waitFor { activity.model.progress.value == 40 && activity.model.stage.value == PriroRelEvent.LOADING })
        send(PriroRelEvent.PRERENDERING, """{"progress":40}""")
        send(PriroRelEvent.PRERENDERING, """{"progress":41}""")
        // PRERENDERING 40 still counts because the stage changed, and 41 counts because the value
        // changed, giving three in all.
        assertEquals(before + 3, reports())
        // After PLAYER_STARTED the same report counts again.
        send(PriroRelEvent.PLAYER_STARTED, null)
        send(PriroRelEvent.PRERENDERING, """{"progress":41}""")
        assertEquals(before + 4, reports())
        // Bad JSON is logged each time it comes, and reported without data once.
        send(PriroRelEvent.LOADING, "{progress:")
        send(PriroRelEvent.LOADING, "{progress:")
        assertEquals(2, ShadowLog.getLogsForTag("PriroRel").count { it.msg.startsWith("Failed to parse progress data JSON: {progress:") && it.type == android.util.Log.WARN })
        // The second bad payload adds no report, so the total is five.
        assertEquals(before + 5, reports())
        // PLAYER_CLOSED takes the engine out of the model.
        activity.model.engine = Any()
        send(PriroRelEvent.PLAYER_CLOSED, null)
        assertNull(activity.model.engine)
    }
}
