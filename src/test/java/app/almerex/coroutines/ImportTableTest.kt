package app.almerex.coroutines

import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.EventHandler
import org.prirorel.app.NativeBridge
import org.prirorel.app.jni.PriroRelPath
import org.prirorel.app.TableLoader
import org.prirorel.app.TableManager
import org.prirorel.app.TableRequest
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread

/** J10: importing a table file the user picked (ContinuationBlock 11 with the progress EventHandler). */
@RunWith(RobolectricTestRunner::class)
class ImportTableTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun zip(name: String, vararg entries: String) = File(app.cacheDir, name).also { file ->
        ZipOutputStream(file.outputStream()).use { out -> entries.forEach { out.putNextEntry(ZipEntry(it)); out.write(1); out.closeEntry() } }
    }

    @Test
    fun pickedFileIsImportedWithProgress() {
        val picked = File(app.cacheDir, "Moon Rocket.vpx").apply { writeText("table") }
        val loader = TableLoader()
        val main = CoroutineScope(Dispatchers.Main)
        // The import screen's table list (ContinuationBlock 17 produces it once the manager exists).
        val listed = object : y0.j1_2, CoroutineScope by main { override var value: Any? = null }
        val producer = main.launch { ContinuationBlock(17).run(listed) }
        idleUntil { listed.value == emptyList<Any>() }
        val job = main.launch {
            ContinuationBlock(11, receiver = TableRequest(Uri.fromFile(picked)), secondCapture = EventHandler(loader)).run(null)
        }
        idleUntil { job.isCompleted && loader.progress.value == 100 }
        assertEquals("Imported", loader.status.value)
        val table = TableManager.instance!!.tables.value.single()
        assertEquals("Moon Rocket", table.name)
        assertEquals("table", File(table.path).readText())
        assertEquals(listOf(table), listed.value)
        producer.cancel()
    }

    @Test
    fun zipProgressMapsTo60To95AndAFileWithoutTableFails() {
        val manager = TableManager.instance!!
        val seen = ArrayList<Int>()
        val results = ArrayList<Boolean>()
        // The import reports on the main thread, so it runs on another one, as on IO in the app.
        val worker = thread {
            results += manager.importTable(Uri.fromFile(zip("pack.zip", "Pack/Pack.vpx", "Pack/readme.txt"))) { p, _ -> seen += p }
            results += manager.importTable(Uri.fromFile(zip("notes.zip", "readme.txt"))) { _, _ -> }
        }
        idleUntil { !worker.isAlive }
        assertEquals(listOf(true, false), results)
        assertEquals(listOf(20, 77, 95, 100), seen)
        assertEquals(listOf("Pack"), manager.tables.value.map { it.name })
        assertFalse(File(NativeBridge.getPath(PriroRelPath.TABLES), "notes").exists())
    }
}
