/*
 * Drives the upload screen through the callbacks of its UI node tree against a MockWebServer, and
 * checks both the multipart request the screen sends and how the screen looks before, during and
 * after it. setUp starts the server and points the app's submit, catalog and update URL properties
 * at it before any activity is built. tearDown clears those properties so later tests in the same
 * JVM do not reach a stopped server. Only /submit.php gets the mutable answer and every other path
 * gets a 404. Each submission needs submitted() to pump the main looper until the upload reaches
 * the server, then waitFor() to pump it until the screen shows the outcome.
 */
package app.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.ScreenActivity
import org.prirorel.app.UploadActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import y0.UiNode
import java.io.File
import java.util.concurrent.TimeUnit

/** The upload form of the upload screen, sending to a local server (almerex.submitUrl). */
// Plain HTTP only; Conscrypt would read android.os.Build, which plain JUnit tests run earlier in this JVM can leave broken.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class UploadFormTest {
    private val server = MockWebServer()
    /**
     * The dispatcher reads this when each request arrives, so a test can swap the reply between
     * submissions without restarting the server.
     */
    private var answer = MockResponse().setBody("""{"ok":true}""")

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Catalog and update requests from the launcher are still recorded but get a 404,
            // which is why submitted() skips every path other than /submit.php.
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/submit.php") answer else MockResponse().setResponseCode(404)
        }
        server.start()
        System.setProperty("almerex.submitUrl", server.url("/submit.php").toString())
        System.setProperty("almerex.catalogUrl", server.url("/catalog.json").toString())
        System.setProperty("almerex.updateUrl", server.url("/version.json").toString())
    }

    @After
    fun tearDown() {
        listOf("submitUrl", "catalogUrl", "updateUrl").forEach { System.clearProperty("almerex.$it") }
        server.shutdown()
    }

    @Test
    fun addsAMachineFromTheLauncher() {
        val launcher = Robolectric.buildActivity(PriroRelActivity::class.java).setup().get()
        // The launcher's button only starts an intent, and the upload activity is then built from
        // that same intent.
        click(launcher.screen(), "Add a machine")
        val started = shadowOf(launcher).nextStartedActivity
        val activity = Robolectric.buildActivity(UploadActivity::class.java, started).setup().get()
        val table = tempFile("table.vpx", "TABLE".toByteArray())
        val rom = tempFile("rom.zip", "ROM".toByteArray())
        // Values go to the text fields in screen order: name, manufacturer, year, passcode. The
        // surrounding spaces check that name and manufacturer are trimmed before sending, as the
        // expected parts show.
        fill(activity, " Space Ace ", " Bally", "1981", "k3y")
        // Turning on the only switch is what makes the dmdStrip part read 1.
        activity.screen().all().first { it.kind == "Switch" }.invoke("onCheckedChange", true)
        pick(activity, "Table", table)
        pick(activity, "ROM zip", rom)
        click(activity.screen(), "Add")

        val request = submitted()
        assertEquals("Added Space Ace", waitFor(activity) { s -> s.texts().firstOrNull { it.startsWith("Added") } })
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data;"))
        val parts = parts(request)
        // The six text parts come first in a fixed order, then the two file parts, each carrying
        // the picked file's own name.
        assertEquals(listOf("action", "key", "name", "manufacturer", "year", "dmdStrip", "table", "romzip"), parts.map { it.first })
        assertEquals(listOf("add", "k3y", "Space Ace", "Bally", "1981", "1"), parts.take(6).map { it.third })
        assertEquals(listOf("table.vpx" to "TABLE", "rom.zip" to "ROM"), parts.drop(6).map { it.second to it.third })
        // onDone cleared the form for the next machine; the passcode stays.
        assertEquals(listOf("", "", "", "k3y"), fields(activity.screen()).map { it.text })
        assertTrue("Table: none" in activity.screen().texts())
    }

    @Test
    fun refusalUnreachableServerAndCancel() {
        val activity = Robolectric.buildActivity(UploadActivity::class.java).setup().get()
        // 3 shl 19 is 1,572,864 bytes, exactly 1.5 × 1,048,576, so the busy counter reads 1.5 /
        // 1.5 MB once the whole body has been sent.
        val table = tempFile("t.vpx", ByteArray(3 shl 19))
        // The server refuses: its message shows, the form keeps its values, the passcode is saved.
        answer = MockResponse().setResponseCode(403).setBody("""{"error":"Wrong passcode"}""")
        fill(activity, "Gorgar", "Williams", "1979", "nope")
        pick(activity, "Table", table)
        click(activity.screen(), "Add")
        submitted()
        assertEquals("Wrong passcode", waitFor(activity) { s -> s.texts().firstOrNull { it == "Wrong passcode" } })
        assertEquals(listOf("Gorgar", "Williams", "1979", "nope"), fields(activity.screen()).map { it.text })
        // The passcode is stored under upload_key even though the server refused it.
        assertEquals("nope", activity.getSharedPreferences("almerex", 0).getString("upload_key", null))

        // While the server holds the upload: fields disabled, progress, MB counter and Cancel;
        // Cancel ends the upload and gives the form back.
        answer = MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)
        // With NO_RESPONSE the server reads the request but never replies, so the form stays busy
        // until it is cancelled.
        click(activity.screen(), "Add")
        submitted()
        // The screen is captured once the counter shows the full size, and progress is then 1.0
        // because every byte is sent while no reply has come.
        val busy = waitFor(activity) { s -> s.takeIf { "1.5 / 1.5 MB" in it.texts() } }
        assertTrue(fields(busy).none { it.enabled } && busy.all().none { it.kind == "Switch" && it.enabled })
        assertNotNull(busy.all().firstOrNull { it.kind == "Progress" && it.value == 1.0f })
        assertNull(busy.find("Add"))
        click(busy, "Cancel")
        // Waiting for the Add button to come back is how the test knows the cancel has finished.
        val idle = waitFor(activity) { s -> s.takeIf { it.find("Add") != null } }
        assertTrue(fields(idle).all { it.enabled } && idle.find("Cancel") == null)
        assertFalse(idle.texts().any { it.startsWith("Added") })
        assertEquals(listOf("Gorgar", "Williams", "1979", "nope"), fields(idle).map { it.text })

        // No server there.
        server.shutdown()
        // There is no submitted() call here because nothing can reach the stopped server, so
        // waitFor alone pumps the looper.
        click(activity.screen(), "Add")
        assertEquals("Can't reach the server",
            waitFor(activity) { s -> s.texts().firstOrNull { it == "Can't reach the server" } })
    }

    @Test
    fun yearKeepsAtMostFourDigits() {
        val activity = Robolectric.buildActivity(UploadActivity::class.java).setup().get()
        fun year() = fields(activity.screen())[2]
        year().invoke("onValueChange", "1987")
        // Each of these values is refused whole and the field keeps 1987: a letter, a fifth digit,
        // a trailing space and a minus sign. Clearing the field to empty is accepted.
        for (typed in listOf("19a", "20245", "198 ", "-198")) year().invoke("onValueChange", typed)
        assertEquals("1987", year().text)
        year().invoke("onValueChange", "")
        assertEquals("", year().text)
    }

    /**
     * The TextField nodes come back in screen order, so index 2 is the year field.
     */
    private fun fields(screen: UiNode) = screen.all().filter { it.kind == "TextField" }

    private fun fill(activity: ScreenActivity, vararg values: String) =
        values.forEachIndexed { i, v -> fields(activity.screen())[i].invoke("onValueChange", v) }

    /** The first node with a click callback that shows [label] after the node whose text starts with [after]. */
    private fun click(screen: UiNode, label: String, after: String = "") {
        val nodes = screen.all()
        // With the default empty prefix, every node that has text matches, so the search starts at
        // the first such node. first() throws if no clickable node after that point shows the
        // label.
        val from = nodes.indexOfFirst { it.text?.startsWith(after) == true }
        nodes.drop(from).first { "onClick" in it.callbacks && label in it.texts() }.invoke("onClick")
    }

    /** Chooses [file] in the slot [slot] through the document picker the form opens. */
    private fun pick(activity: Activity, slot: String, file: File) {
        // The slot label, such as "Table:", anchors the search, so the Choose button of that slot
        // is clicked rather than the first Choose on the screen.
        click((activity as ScreenActivity).screen(), "Choose", "$slot:")
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.action)
        // Answers the form's open-document request with a file URI, as if the user had picked that
        // file.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun tempFile(name: String, bytes: ByteArray): File =
        File(createTempDirectory(), name).apply { writeBytes(bytes) }

    private fun createTempDirectory(): File = kotlin.io.path.createTempDirectory("upload").toFile()

    private fun submitted(): RecordedRequest {
        // The upload starts on the main looper.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            // takeRequest waits at most 20 ms, so the loop alternates between running main-looper
            // work and checking for a request until the 10-second deadline.
            val request = server.takeRequest(20, TimeUnit.MILLISECONDS) ?: continue
            if (request.path == "/submit.php") return request
        }
        error("nothing submitted")
    }

    /** Runs the main looper until [seen] finds something on the screen. */
    private fun <T> waitFor(activity: ScreenActivity, seen: (UiNode) -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first non-null result from seen ends the wait and is returned. On timeout the
            // error carries the screen tree.
            seen(activity.screen())?.let { return it }
            Thread.sleep(20)
        }
        error("not seen:\n" + activity.screen())
    }

    /** (field name, file name, body) of each part of the multipart request. */
    private fun parts(request: RecordedRequest): List<Triple<String, String?, String>> {
        // The boundary is everything after boundary= in the Content-Type header, and the reader
        // needs it to split the body into parts.
        val boundary = request.getHeader("Content-Type")!!.substringAfter("boundary=")
        val reader = MultipartReader(request.body, boundary)
        return generateSequence { reader.nextPart() }.map { part ->
            val disposition = part.headers["Content-Disposition"]!!
            // The file name is null for text parts, whose disposition has no filename parameter.
            Triple(Regex("name=\"([^\"]*)\"").find(disposition)!!.groupValues[1],
                Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1), part.body.readUtf8())
        }.toList()
    }
}
