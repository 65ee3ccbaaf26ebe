package app.install.work

import android.os.Looper
import app.almerex.coroutines.ContinuationBlock
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.PriroRelActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The update check (ContinuationBlock 9 runs StartupTask variant 2 on IO into its state), run by the launcher's start. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private var answer = MockResponse()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.startsWith("/app/version.json?t=")) answer
                else MockResponse().setBody("""{"version":1,"machines":[]}""")
        }
        System.setProperty("almerex.updateUrl", url("/app/version.json").toString())
        System.setProperty("almerex.catalogUrl", url("/catalog.json").toString())
    }

    private fun check(response: MockResponse): Any? {
        answer = response
        val state = y0.t0<Any?>("unset")
        runBlocking { ContinuationBlock(9, secondCapture = state).run(null) }
        return state.value
    }

    @After
    fun stop() {
        System.clearProperty("almerex.catalogUrl")
        server.shutdown()
    }

    @Test
    fun aNewerVersionShowsOnceOnTheStartedLauncher() {
        answer = MockResponse().setBody("""{"version":"2.10.3","notes":"x"}""")
        val activity = Robolectric.buildActivity(PriroRelActivity::class.java).setup().get()
        val shown = { "Version 2.10.3 is available" in activity.screen().texts() }
        val until = System.currentTimeMillis() + 10_000
        while (!shown() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(shown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(shown())
    }

    @Test
    fun badBlankOrFailedAnswersYieldNull() {
        assertNull(check(MockResponse().setBody("""{"version":"2.x"}""")))
        assertNull(check(MockResponse().setBody("""{"version":" "}""")))
        assertNull(check(MockResponse().setBody("not json")))
        assertNull(check(MockResponse().setResponseCode(500).setBody("""{"version":"3.0"}""")))
    }
}
