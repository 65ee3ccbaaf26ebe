/*
 * Checks an Editor against the entry it edits. An editor that is the entry's current editor writes
 * a dirty value file and commits exactly once, while one that is not current only closes.
 */
package app.storage

import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class EditorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun cacheWithEntry(): Pair<DiskLruCache, Entry> {
        val dir = tmp.root.toOkioPath()
        // Two values per entry and an unbounded maximum size, so nothing is evicted during the
        // test.
        val cache = DiskLruCache(FileSystem.SYSTEM, dir, 2, Long.MAX_VALUE)
        val entry = Entry("k", dir, 2)
        // Registers the entry directly in the cache's map so the editor works on a known entry.
        cache.entries["k"] = entry
        return cache to entry
    }

    @Test
    fun currentEditorWritesAndCompletesOnce() {
        val (cache, entry) = cacheWithEntry()
        val editor = Editor(cache, entry)
        entry.currentEditor = editor
        val dirty = editor.newSource(0)
        assertEquals(0L, FileSystem.SYSTEM.metadata(dirty).size)
        // Only index 0 is marked written, because only newSource(0) was called.
        assertArrayEquals(booleanArrayOf(true, false), editor.written as BooleanArray)
        editor.complete(true)
        assertNull(entry.currentEditor)
        assertTrue(entry.readable)
        // Once the edit is complete, both a second complete and any new source are refused.
        assertThrows(IllegalStateException::class.java) { editor.complete(true) }
        assertThrows(IllegalStateException::class.java) { editor.newSource(1) }
    }

    @Test
    fun editorThatIsNotCurrentOnlyCloses() {
        val (cache, entry) = cacheWithEntry()
        val current = Any()
        entry.currentEditor = current
        val editor = Editor(cache, entry)
        editor.complete(true)
        assertTrue(editor.closed)
        // The entry keeps its other editor and stays unreadable.
        assertEquals(current, entry.currentEditor)
        assertFalse(entry.readable)
    }
}
