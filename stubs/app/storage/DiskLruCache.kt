// Stand-in for OkHttp's DiskLruCache (journal, entries with clean and dirty files, size trimming) beside app/storage/Editor.kt.
package app.storage

import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer

class DiskLruCache(
    @JvmField val fileSystem: FileSystem,
    @JvmField val directory: Path,
    @JvmField val valueCount: Int,
    @JvmField val maxSize: Long,
) {
    @JvmField
    var initialized = false

    @JvmField
    var closed = false

    @JvmField
    var trimFailed = false

    @JvmField
    var rebuildFailed = false

    /** Journal operations written since the journal was last rebuilt. */
    @JvmField
    var size = 0

    @JvmField
    var journal: BufferedSink? = null

    /** Bytes held by the readable entries. */
    @JvmField
    var byteSize = 0L

    /** Entries in access order, eldest first. */
    @JvmField
    val entries = LinkedHashMap<String, Entry>(0, 0.75f, true)

    private val journalFile = directory / "journal"
    private val journalFileTmp = directory / "journal.tmp"

    /** Removes the eldest entries not being edited until the cache fits [maxSize]. */
    @Synchronized
    fun trimToSize() {
        while (byteSize > maxSize) {
            val eldest = entries.values.firstOrNull { it.currentEditor == null } ?: return
            removeEntry(eldest)
        }
    }

    /** Writes a fresh journal with one line per entry and makes it the current one. */
    @Synchronized
    fun rebuildJournal() {
        journal?.close()
        fileSystem.createDirectories(directory)
        fileSystem.sink(journalFileTmp).buffer().use { sink ->
            sink.writeUtf8("libcore.io.DiskLruCache\n1\n201105\n").writeUtf8("$valueCount\n\n")
            for (entry in entries.values) {
                if (entry.currentEditor != null) sink.writeUtf8("DIRTY ${entry.key}\n")
                else sink.writeUtf8("CLEAN ${entry.key}${entry.lengths.joinToString("") { " $it" }}\n")
            }
        }
        fileSystem.atomicMove(journalFileTmp, journalFile)
        journal = fileSystem.appendingSink(journalFile).buffer()
        size = 0
    }

    /** Ends [editor]'s edit: on success its written dirty files become the entry's clean files; otherwise they are deleted. */
    @Synchronized
    fun complete(editor: Any, success: Boolean) {
        val entry = entries.values.firstOrNull { it.currentEditor === editor } ?: return
        for (i in 0 until valueCount) {
            val dirty = entry.dirty[i]
            if (success && fileSystem.exists(dirty)) {
                val clean = entry.clean[i]
                fileSystem.atomicMove(dirty, clean)
                val length = fileSystem.metadata(clean).size ?: 0L
                byteSize += length - entry.lengths[i]
                entry.lengths[i] = length
            } else {
                fileSystem.delete(dirty)
            }
        }
        entry.currentEditor = null
        size++
        if (success) {
            entry.readable = true
            journal?.writeUtf8("CLEAN ${entry.key}${entry.lengths.joinToString("") { " $it" }}\n")
        } else if (!entry.readable) {
            entries.remove(entry.key)
            journal?.writeUtf8("REMOVE ${entry.key}\n")
        }
        journal?.flush()
        if (byteSize > maxSize) trimToSize()
    }

    private fun removeEntry(entry: Entry) {
        for (i in 0 until valueCount) {
            fileSystem.delete(entry.clean[i])
            byteSize -= entry.lengths[i]
            entry.lengths[i] = 0
        }
        size++
        journal?.writeUtf8("REMOVE ${entry.key}\n")
        entries.remove(entry.key)
    }
}
