package com.solribex.almerex.install

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.compat.FontCompatApi29
import app.install.InstallFailure
import app.install.InstallStateStore
import app.install.InstallStatus
import app.install.TableInstaller
import catalog.Catalog
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.TableManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** J4: a catalog machine installed from InstallService's start command, and the installer's rules. */
@RunWith(RobolectricTestRunner::class)
class InstallServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val files = HashMap<String, ByteArray>()
    private val hits = HashMap<String, Int>()

    /** A table file whose script the engine stand-in writes from the table's own text. */
    private val tableBytes = ("' table\ncGameName = \"old\"\n" + "x".repeat(8000)).toByteArray()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                synchronized(hits) { hits[path] = (hits[path] ?: 0) + 1 }
                val body = files[path] ?: return MockResponse().setResponseCode(404)
                // Slow enough that the notification sees the download's progress.
                return MockResponse().setBody(Buffer().write(body)).throttleBody(2048, 40, TimeUnit.MILLISECONDS)
            }
        }
        server.start()
        System.setProperty("almerex.catalogUrl", server.url("/catalog.json").toString())
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 1_000_000, 1_000_000)
    }

    @After
    fun tearDown() {
        System.clearProperty("almerex.catalogUrl")
        server.shutdown()
    }

    private fun sha(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> entries.forEach { (n, b) -> z.putNextEntry(ZipEntry(n)); z.write(b); z.closeEntry() } }
    }.toByteArray()

    /** Serves [parts] (role, path, bytes, romName) and a catalog with one machine made of them; [sha] overrides a file's hash. */
    private fun machine(vararg parts: List<Any?>, sha: Map<String, String> = emptyMap()): String {
        val entries = parts.joinToString(",") { (role, path, bytes, rom) ->
            files[path as String] = bytes as ByteArray
            """{"role":"$role","url":"${server.url(path)}","sha256":"${sha[path] ?: sha(bytes)}","bytes":${bytes.size}""" +
                (rom?.let { ""","romName":"$it"""" } ?: "") + "}"
        }
        files["/catalog.json"] = """{"version":1,"machines":[{"id":"comet","name":"Comet Ranger","manufacturer":"Solribex",
            "year":1981,"thumb":"t.png","rom":"comet_l1","files":[$entries]}]}""".toByteArray()
        return "comet"
    }

    private fun install() = runBlocking {
        val request = Catalog.parse(String(files["/catalog.json"]!!)).machines.single()
        TableInstaller(app, InstallStateStore.getInstance(app)).install(request)
    }

    private fun result() = InstallStateStore.getInstance(app).progress.value["comet"]

    @Test
    fun startCommandInstallsTheMachineAndStopsTheService() {
        val id = machine(
            listOf("table", "/f/comet", tableBytes, null),
            listOf("rom", "/f/rom.zip", zip("comet_l1.rom" to ByteArray(64)), "comet_l1"),
            listOf("backglass", "/f/Comet%20Ranger.directb2s", "<B2S/>".toByteArray(), null),
        )
        val controller = Robolectric.buildService(InstallService::class.java, Intent().putExtra("machineId", id)).create().startCommand(0, 1)
        val service = controller.get()
        assertEquals("Preparing…", shadowOf(service).lastForegroundNotification.extras.getCharSequence("android.text").toString())
        val texts = LinkedHashSet<String>()
        val until = System.currentTimeMillis() + 20_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .forEach { texts += it.extras.getCharSequence("android.text").toString() }
            Thread.sleep(20)
        }
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue("$texts ${result()}", "Installing Comet Ranger" in texts)
        val store = InstallStateStore.getInstance(app)
        assertEquals(InstallStatus.INSTALLED, store.progress.value[id])
        val table = TableManager.getInstance()!!.findTable(store.linkedEntryId(id)!!)!!
        assertTrue(table.path.endsWith(".vpx"))
        assertTrue(File(table.directory, "pinmame/roms/comet_l1.zip").isFile)
        assertEquals("<B2S/>", File(table.directory, "Comet Ranger.directb2s").readText())
        assertTrue(File(table.path.removeSuffix(".vpx") + ".vbs").readText().contains("cGameName = \"comet_l1\""))
        assertFalse(File(app.filesDir, "tmp/$id").exists())
        controller.destroy()
    }

    @Test
    fun downloadsAreVerifiedAndUnsafeOrAmbiguousInputFails() {
        // A hash that never matches: one retry, then the failure the card shows.
        machine(listOf("table", "/f/t", tableBytes, null), sha = mapOf("/f/t" to "0".repeat(64)))
        install()
        assertEquals(2, hits["/f/t"])
        assertEquals(InstallFailure("File changed or download corrupt"), result())
        // A ROM name leaving pinmame/roms is refused.
        machine(listOf("table", "/f/t2", tableBytes, null), listOf("rom", "/f/r.zip", zip("a" to ByteArray(1)), "../../evil"))
        install()
        assertEquals(InstallFailure("Invalid ROM name: ../../evil"), result())
        // An archive adding two tables: both removed, failure.
        val before = TableManager.getInstance()!!.tables.value.size
        machine(listOf("table", "/f/two", zip("a.vpx" to tableBytes, "b.vpx" to tableBytes), null))
        install()
        assertEquals(InstallFailure("Archive contained more than one table"), result())
        assertEquals(before, TableManager.getInstance()!!.tables.value.size)
        // Twice the download size must be free.
        ShadowStatFs.registerStats(app.filesDir, 10, 10, 1)
        machine(listOf("table", "/f/big", ByteArray(3_000_000), null))
        install()
        assertEquals(InstallFailure("Not enough space: need 6 MB free"), result())
        assertFalse(File(app.filesDir, "tmp/comet").exists())
    }

    @Test
    fun tableFileExtensionComesFromItsFirstBytes() {
        val dir = File(app.filesDir, "kind").apply { mkdirs() }
        val zipped = File(dir, "a").apply { writeBytes(zip("x" to ByteArray(1))) }
        val plain = File(dir, "b").apply { writeBytes(byteArrayOf(0x50, 0x4B)) }
        assertEquals("a.zip", FontCompatApi29.appendTypeExtension(zipped).name)
        assertEquals("b.vpx", FontCompatApi29.appendTypeExtension(plain).name)
        assertTrue(File(dir, "a.zip").isFile && File(dir, "b.vpx").isFile)
    }
}
