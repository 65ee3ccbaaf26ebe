/*
 * Checks that this ForwardingFileSystem creates missing parent folders when it opens a sink, and
 * returns directory listings in name order whatever order its delegate gives.
 */
package app.storage

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ForwardingFileSystemTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun sinkCreatesMissingParents() {
        val file = tmp.root.toOkioPath() / "a" / "b" / "c" / "f"
        ForwardingFileSystem(FileSystem.SYSTEM).sink(file).buffer().use { it.writeUtf8("x") }
        assertEquals("x", FileSystem.SYSTEM.read(file) { readUtf8() })
    }

    @Test
    fun listIsSortedWhateverTheDelegateOrder() {
        val root = tmp.root.toOkioPath()
        for (name in listOf("b", "c", "a")) FileSystem.SYSTEM.write(root / name) {}
        // This delegate reverses every listing, so a sorted result shows the wrapper does the
        // sorting itself.
        val reversing = object : okio.ForwardingFileSystem(FileSystem.SYSTEM) {
            override fun list(dir: Path) = super.list(dir).reversed()
        }
        assertEquals(listOf("a", "b", "c"), ForwardingFileSystem(reversing).list(root).map { it.name })
    }
}
