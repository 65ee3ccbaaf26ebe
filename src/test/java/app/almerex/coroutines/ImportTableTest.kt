/*
 * Runs Robolectric tests of table import, both through the launcher and directly through
 * TableManager. The first test sends VIEW intents to PriroRelActivity and reads the grid's texts
 * to see which tables are listed. During that test, a mock web server serves an empty catalog at
 * the URL set in the almerex.catalogUrl property. The second test calls importTable on a worker
 * thread and records each progress percent.
 */
package app.almerex.coroutines

import android.content.Intent
import android.net.Uri
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.NativeBridge
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.jni.PriroRelPath
import org.prirorel.app.TableManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread

/** A table file handed to the started launcher (a VIEW intent) imported with its progress (ContinuationBlock 11). */
@RunWith(RobolectricTestRunner::class)
class ImportTableTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper every 10 ms until done() holds or 10 seconds pass, because importTable
     * blocks in runBlocking on Dispatchers.Main and would never go on otherwise. The last idle
     * runs work queued after the final check.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Writes each entry as a single byte; the file starts with the PK signature that importTable
     * checks to choose unpacking over a plain copy.
     */
    private fun zip(name: String, vararg entries: String) = File(app.cacheDir, name).also { file ->
        ZipOutputStream(file.outputStream()).use { out -> entries.forEach { out.putNextEntry(ZipEntry(it)); out.write(1); out.closeEntry() } }
    }

    @Test
    fun tableFilesHandedToTheLauncherAreImported() {
        val vpx = File(app.cacheDir, "Moon Rocket.vpx").apply { writeText("table") }
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(vpx), "application/octet-stream")
        assertEquals(PriroRelActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"version":1,"machines":[]}""")) }
        System.setProperty("almerex.catalogUrl", server.url("/catalog.json").toString())
        val controller = Robolectric.buildActivity(PriroRelActivity::class.java, view).setup()
        // The Grid element's texts without its Play labels, which leaves the listed table names.
        fun listed() = controller.get().screen().all().first { it.kind == "Grid" }.texts().filter { it != "Play" }
        idleUntil { listed() == listOf("Moon Rocket") }
        assertEquals(listOf("Moon Rocket"), listed())
        // The progress the screen shows while the import runs (the launch loader) got its last step.
        assertEquals(100 to "Imported", controller.get().viewModel.loader.let { it.progress.value to it.status.value })
        // While running: a zipped table is added; a zip without a table adds nothing and its failure is logged.
        controller.newIntent(Intent(view).setDataAndType(Uri.fromFile(zip("Pack.zip", "Pack/Pack.vpx")), "application/zip"))
        idleUntil { listed().size == 2 }
        // The notes.zip archive holds no table file, so importTable throws, deletes the notes
        // folder it made and reports the failure, and the list stays at two tables.
        controller.newIntent(Intent(view).setDataAndType(Uri.fromFile(zip("notes.zip", "readme.txt")), "application/zip"))
        val failed = { ShadowLog.getLogsForTag("PriroRel").any { it.msg == "Import failed: No table in notes.zip" } }
        idleUntil { listed().size == 2 && failed() }
        assertTrue(failed())
        assertEquals(listOf("Moon Rocket", "Pack"), listed())
        assertFalse(File(NativeBridge.getPath(PriroRelPath.TABLES), "notes").exists())
        controller.destroy()
        System.clearProperty("almerex.catalogUrl")
        server.shutdown()
    }

    @Test
    fun zipProgressMapsTo60To95() {
        val manager = TableManager.instance!!
        val seen = ArrayList<Int>()
        val results = ArrayList<Boolean>()
        // The import reports on the main thread, so it runs on another one, as on IO in the app.
        val worker = thread {
            results += manager.importTable(Uri.fromFile(zip("pack.zip", "Pack/Pack.vpx", "Pack/readme.txt"))) { p, _ -> seen += p }
        }
        idleUntil { !worker.isAlive }
        assertEquals(listOf(true), results)
        // For this two-entry zip the test expects exactly four reports, the last being the 100
        // that importTable sends with Imported after saving the list.
        assertEquals(listOf(20, 77, 95, 100), seen)
        // The folder is named pack from the zip's base name, and the table is named from Pack.vpx
        // inside it; readme.txt is not a table file, so it adds nothing.
        assertEquals(listOf("Pack"), manager.tables.value.map { it.name })
    }
}
