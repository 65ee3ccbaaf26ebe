package app.fileio

import android.os.Looper
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import y0.Headless
import y0.t0
import java.io.File

/** J13: the file viewer (WindowContent over FileDetailsContent) with the text FileLoadCoroutine reads. */
@RunWith(RobolectricTestRunner::class)
class FileViewerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Main)

    @Suppress("UNCHECKED_CAST")
    private fun load(file: File, text: t0<String?>): String {
        text.value = null
        scope.launch(block = FileLoadCoroutine(file, app, true, text, null) as suspend CoroutineScope.() -> Unit)
        val until = System.currentTimeMillis() + 10_000
        while (text.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return text.value!!
    }

    @Test
    fun viewerShowsTheFileAndClearsIt() {
        val file = File(app.cacheDir, "notes.txt").apply { writeText("score <42>") }
        val text = t0<String?>(null)
        assertTrue(load(file, text).contains("score &lt;42&gt;"))
        val noop = object : l6.a { override fun invoke(): Any? = Unit }
        var opened: Any? = null
        val onOpen = object : l6.c_2 { override fun invoke(p1: Any?): Any? { opened = p1; return Unit } }
        val window = WindowContent(false, t0<Any?>(0), file, scope, noop, y0.y0_2(1f), text, onOpen, true, app)
        val screen = Headless(window::invoke).provide(m2.o0_2.f, View(app))
        val tree = screen.compose()
        assertTrue(tree.texts().containsAll(listOf("Open", "Clear")))
        tree.all().single { it.callbacks.containsKey("onClick") && "Open" in it.texts() }.invoke("onClick")
        assertEquals(file, opened)
        tree.all().single { it.callbacks.containsKey("onClick") && "Clear" in it.texts() }.invoke("onClick")
        assertEquals(0L, file.length())
        assertFalse(text.value!!.contains("score"))
        file.delete()
        assertFalse(screen.compose().texts().contains("Open"))
    }

    @Test
    fun missingFileReadsAsNotFound() {
        assertTrue(load(File(app.cacheDir, "gone.txt"), t0(null)).contains("File not found."))
    }
}
