package org.prirorel.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.prirorel.app.jni.PriroRelPath
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app's start, as README runs it: the application, then the manifest's launcher activity,
 * whose screen is printed. The table files of -Dalmerex.tableDir (else one written here) go into
 * the engine's table folder first; the catalog is the one -Dalmerex.catalogUrl points to, else
 * src/test/resources/start/catalog.json served by a local server.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherActivityShowsTheTables() {
        val app = RuntimeEnvironment.getApplication()
        val tables = File(NativeBridge.getPath(PriroRelPath.TABLES))
        val given = System.getProperty("almerex.tableDir")?.let { File(it).listFiles()?.filter { f -> f.isFile } }
        given?.forEach { it.copyTo(File(tables, it.name), overwrite = true) }
            ?: File(tables, "Start Table.vpx").writeText("table")
        val server = if (System.getProperty("almerex.catalogUrl") == null) MockWebServer() else null
        server?.enqueue(MockResponse().setBody(javaClass.getResource("/start/catalog.json")!!.readText()))
        server?.let { System.setProperty("almerex.catalogUrl", it.url("/catalog.json").toString()) }
        try {
            val launcher = app.packageManager.resolveActivity(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0,
            )!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>).setup()
            val activity = controller.get() as ScreenActivity
            // Engine start, table list and catalog finish on other threads and report on the main
            // looper: the screen is printed once it lists the tables and has stopped changing.
            val names = tables.listFiles()!!.filter { it.extension == "vpx" }.map { it.nameWithoutExtension }
            var last = ""
            var steady = 0
            val until = System.currentTimeMillis() + 15_000
            while ((steady < 10 || !names.all { it in activity.screen().texts() }) && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                val now = activity.screen().toString()
                steady = if (now == last) steady + 1 else 0
                last = now
            }
            println(last)
            assertTrue(names.all { it in activity.screen().texts() })
            controller.destroy()
        } finally {
            server?.let { System.clearProperty("almerex.catalogUrl"); it.shutdown() }
        }
    }
}
