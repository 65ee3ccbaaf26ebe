/*
 * Installs catalog machines end to end against a MockWebServer. Its dispatcher serves bytes
 * registered in files, counts hits per path and throttles each body so that a download arrives in
 * several chunks. machine() and catalog() build the catalog JSON while registering each file and
 * its hash, so they must run before the launcher or installer fetches anything. The first test
 * goes from card clicks, through the intents of the started service, into InstallService. It then
 * checks cards, notifications, the install store and the files on disk. install() instead runs
 * TableInstaller on a worker thread to check the failure rules, and the last test checks that a
 * file's extension is chosen from its content.
 */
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
import kotlin.concurrent.thread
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
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.TableManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** A catalog machine installed from InstallService's start command, and the installer's rules. */
@RunWith(RobolectricTestRunner::class)
class InstallServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Maps each path to the bytes served for it. machine() and catalog() fill it before any
     * request is made.
     */
    private val files = HashMap<String, ByteArray>()
    /**
     * Counts requests per path. The dispatcher updates it under a lock because it runs on the
     * server's threads.
     */
    private val hits = HashMap<String, Int>()

    /** A table file whose script the engine stand-in writes from the table's own text. */
    private val tableBytes = ("' table\ncGameName = \"old\"\n" + "x".repeat(8000)).toByteArray()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                synchronized(hits) { hits[path] = (hits[path] ?: 0) + 1 }
                // Paths that were never registered get a 404, so only files from the catalog can
                // be downloaded.
                val body = files[path] ?: return MockResponse().setResponseCode(404)
                // Slow enough that the notification sees the download's progress.
                return MockResponse().setBody(Buffer().write(body)).throttleBody(2048, 40, TimeUnit.MILLISECONDS)
            }
        }
        server.start()
        System.setProperty("almerex.catalogUrl", server.url("/catalog.json").toString())
        // Registers ample free space for filesDir so the installer's space check passes. The
        // failure test lowers it later.
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 1_000_000, 1_000_000)
    }

    @After
    fun tearDown() {
        System.clearProperty("almerex.catalogUrl")
        server.shutdown()
    }

    /**
     * Lowercase hex SHA-256, the same form written into each file's sha256 field in the catalog.
     */
    private fun sha(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /**
     * use closes the stream before toByteArray runs, so the archive's closing records are part of
     * the bytes.
     */
    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> entries.forEach { (n, b) -> z.putNextEntry(ZipEntry(n)); z.write(b); z.closeEntry() } }
    }.toByteArray()

    /** Serves [parts] (role, path, bytes, romName) and gives the catalog JSON of a machine made of them; [sha] overrides a file's hash. */
    private fun machine(id: String, name: String, vararg parts: List<Any?>, sha: Map<String, String> = emptyMap()): String {
        // Each part is a four-item list read as role, path, bytes and ROM name. A null ROM name
        // leaves romName out of the JSON.
        val entries = parts.joinToString(",") { (role, path, bytes, rom) ->
            files[path as String] = bytes as ByteArray
            """{"role":"$role","url":"${server.url(path)}","sha256":"${sha[path] ?: sha(bytes)}","bytes":${bytes.size}""" +
                (rom?.let { ""","romName":"$it"""" } ?: "") + "}"
        }
        // Every machine shares the ROM name comet_l1, which the installer writes into the table's
        // script.
        return """{"id":"$id","name":"$name","manufacturer":"Solribex","year":1981,"thumb":"t.png","rom":"comet_l1","files":[$entries]}"""
    }

    private fun catalog(vararg machines: String) {
        // Stored under /catalog.json, so the launcher's catalog fetch is served from the same map.
        files["/catalog.json"] = """{"version":1,"machines":[${machines.joinToString(",")}]}""".toByteArray()
    }

    /** Installs off the main thread, as InstallWorker does, while the main looper runs what the import reports there. */
    private fun install(vararg parts: List<Any?>) {
        // Always uses the id comet, which is the id result() reads.
        catalog(machine("comet", "Comet Ranger", *parts))
        val request = Catalog.parse(String(files["/catalog.json"]!!)).machines.single()
        val worker = thread { runBlocking { TableInstaller(app, InstallStateStore.getInstance(app)).install(request) } }
        // Main-looper work runs while the worker lives, and the loop ends when the install
        // returns.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun result() = InstallStateStore.getInstance(app).progress.value["comet"]

    @Test
    fun cardClicksStartTheServiceWhichInstallsWhileCardsAndNotificationFollow() {
        // The table file is 8,026 bytes, so at 2,048 bytes per 40 ms it arrives in four chunks.
        // That gives the notification time to show a percentage.
        catalog(
            machine("comet", "Comet Ranger",
                listOf("table", "/f/comet", tableBytes, null),
                listOf("rom", "/f/rom.zip", zip("comet_l1.rom" to ByteArray(64)), "comet_l1"),
                listOf("backglass", "/f/Comet%20Ranger.directb2s", "<B2S/>".toByteArray(), null)),
            // A file that never matches its hash: one retry, then the failure the card shows.
            machine("harbor", "Harbor Lights", listOf("table", "/f/h", tableBytes, null), sha = mapOf("/f/h" to "0".repeat(64))),
        )
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(PriroRelActivity::class.java).setup().get()
        // A card is the Column that holds a child with the machine's name, and the card's last
        // text child is its status line.
        fun status(name: String) = activity.screen().all().firstOrNull { it.kind == "Column" && it.children.any { c -> c.text == name } }
            ?.children?.last { it.text != null }?.text
        val seen = LinkedHashSet<String>()
        // Each round samples the notifications and the card status, so short-lived texts such as
        // the download percentage are kept in seen.
        fun runUntil(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                    .forEach { seen += it.extras.getCharSequence("android.text").toString() }
                status("Comet Ranger")?.let { seen += it }
                Thread.sleep(20)
            }
        }
        // Both cards must be loaded from the catalog before they can be clicked.
        runUntil { status("Comet Ranger") == "Tap to install" && status("Harbor Lights") == "Tap to install" }
        for (name in listOf("Comet Ranger", "Harbor Lights")) {
            activity.screen().all().first { it.kind == "Column" && it.children.any { c -> c.text == name } }
                .all().first { "onClick" in it.callbacks }.invoke("onClick")
        }
        // The clicks only start the service. Here the intents are drained in click order and fed
        // to the service by hand.
        val intents = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertEquals(listOf("comet", "harbor"), intents.map { it.getStringExtra("machineId") })
        // Start id 1 carries the first machine, and the service posts its foreground notification
        // at once.
        val controller = Robolectric.buildService(InstallService::class.java, intents[0]).create().startCommand(0, 1)
        val service = controller.get()
        assertEquals("Preparing…", shadowOf(service).lastForegroundNotification.extras.getCharSequence("android.text").toString())
        // A second start command, with id 2, queues the second machine.
        controller.withIntent(intents[1]).startCommand(0, 2)
        runUntil { shadowOf(service).stopSelfId == 2 }
        // The queue ran empty: the service stopped itself with the last start id.
        assertEquals(2, shadowOf(service).stopSelfId)
        runUntil { status("Harbor Lights")!!.startsWith("Failed") }
        assertEquals("Ready", status("Comet Ranger"))
        assertEquals("Failed: File changed or download corrupt (tap to retry)", status("Harbor Lights"))
        // Two hits: the first download and the one retry after the hash mismatch.
        assertEquals(2, hits["/f/h"])
        assertTrue("$seen", "Installing Comet Ranger" in seen && seen.any { it.matches(Regex("Downloading \\d+%")) })
        val store = InstallStateStore.getInstance(app)
        assertEquals(InstallStatus.INSTALLED, store.progress.value["comet"])
        val table = TableManager.getInstance()!!.findTable(store.linkedEntryId("comet")!!)!!
        assertTrue(table.path.endsWith(".vpx"))
        assertTrue(File(table.directory, "pinmame/roms/comet_l1.zip").isFile)
        // The backglass is saved under the decoded name from its URL, with %20 turned into a
        // space.
        assertEquals("<B2S/>", File(table.directory, "Comet Ranger.directb2s").readText())
        // The script beside the table has its cGameName changed from old to the catalog's ROM
        // name.
        assertTrue(File(table.path.removeSuffix(".vpx") + ".vbs").readText().contains("cGameName = \"comet_l1\""))
        // The machine's temporary download folder is gone once the install ends.
        assertFalse(File(app.filesDir, "tmp/comet").exists())
        // The launcher's table list follows the manager while the app runs: the new table with its Play button, then gone once deleted.
        fun listed() = activity.screen().all().first { it.kind == "Grid" }.texts()
        runUntil { listed().isNotEmpty() }
        // The grid lists the table's name and its Play button.
        assertEquals(listOf(table.name, "Play"), listed())
        TableManager.getInstance()!!.deleteTable(table)
        runUntil { listed().isEmpty() }
        assertEquals(emptyList<String>(), listed())
        controller.destroy()
    }

    @Test
    fun unsafeOrAmbiguousInputFails() {
        // A ROM name leaving pinmame/roms is refused.
        install(listOf("table", "/f/t", tableBytes, null), listOf("rom", "/f/r.zip", zip("a" to ByteArray(1)), "../../evil"))
        assertEquals(InstallFailure("Invalid ROM name: ../../evil"), result())
        // walk visits every file under filesDir, so a zip written anywhere there would be found.
        assertTrue(app.filesDir.walk().none { it.name == "evil.zip" })
        // An archive adding two tables: both removed, failure.
        val before = TableManager.getInstance()!!.tables.value.size
        // The archive holds two .vpx entries. Both tables it added are removed, so the count
        // returns to its earlier value.
        install(listOf("table", "/f/two", zip("a.vpx" to tableBytes, "b.vpx" to tableBytes), null))
        assertEquals(InstallFailure("Archive contained more than one table"), result())
        assertEquals(before, TableManager.getInstance()!!.tables.value.size)
        // Twice the download size must be free.
        ShadowStatFs.registerStats(app.filesDir, 10, 10, 1)
        // Twice 3,000,000 bytes is 6,000,000, which the message states as 6 MB. The stats
        // registered just above leave less free than that.
        install(listOf("table", "/f/big", ByteArray(3_000_000), null))
        assertEquals(InstallFailure("Not enough space: need 6 MB free"), result())
        // No hit on this path shows the space check runs before any download starts.
        assertEquals(null, hits["/f/big"])
        assertFalse(File(app.filesDir, "tmp/comet").exists())
    }

    @Test
    fun tableFileExtensionComesFromItsFirstBytes() {
        val dir = File(app.filesDir, "kind").apply { mkdirs() }
        val zipped = File(dir, "a").apply { writeBytes(zip("x" to ByteArray(1))) }
        // A two-byte file that still gets .vpx, so these two bytes alone are not taken as an
        // archive.
        val plain = File(dir, "b").apply { writeBytes(byteArrayOf(0x50, 0x4B)) }
        assertEquals("a.zip", FontCompatApi29.appendTypeExtension(zipped).name)
        assertEquals("b.vpx", FontCompatApi29.appendTypeExtension(plain).name)
        // The returned names exist on disk, so the extension is applied to the files themselves
        // and not only to the returned File.
        assertTrue(File(dir, "a.zip").isFile && File(dir, "b.vpx").isFile)
    }
}
