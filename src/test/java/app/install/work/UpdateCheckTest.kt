package app.install.work

import app.almerex.coroutines.ContinuationBlock
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J9: the update check (ContinuationBlock 9 runs StartupTask variant 2 on IO into its state). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val server = MockWebServer()

    private fun check(response: MockResponse): Any? {
        server.enqueue(response)
        System.setProperty("almerex.updateUrl", server.url("/app/version.json").toString())
        val state = y0.t0<Any?>("unset")
        runBlocking { ContinuationBlock(9, secondCapture = state).run(null) }
        return state.value
    }

    @After
    fun stop() {
        System.clearProperty("almerex.updateUrl")
        server.shutdown()
    }

    @Test
    fun checkYieldsTheServedVersion() {
        assertEquals("2.10.3", check(MockResponse().setBody("""{"version":"2.10.3","notes":"x"}""")))
        assertTrue(server.takeRequest().path!!.startsWith("/app/version.json?t="))
    }

    @Test
    fun badBlankOrFailedAnswersYieldNull() {
        assertNull(check(MockResponse().setBody("""{"version":"2.x"}""")))
        assertNull(check(MockResponse().setBody("""{"version":" "}""")))
        assertNull(check(MockResponse().setBody("not json")))
        assertNull(check(MockResponse().setResponseCode(500).setBody("""{"version":"3.0"}""")))
    }
}
