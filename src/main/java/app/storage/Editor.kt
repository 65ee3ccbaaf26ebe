/*
 * Holds an edit on one cache entry: newSource marks a slot as written and hands out its dirty
 * file, and complete passes the result to the cache and closes the editor, both while holding the
 * cache's lock. The first two constructors store unrelated values in the untyped fields and start
 * closed, so neither method can succeed on editors built that way.
 */
package app.storage

import config.HostConfig
import host.Host
import host.HostState
import okio.Path
import util.Closeables

class Editor {

    @JvmField
    val entry: Any

    @JvmField
    var written: Any

    @JvmField
    var cache: Any

    @JvmField
    var closed: Boolean = false

    constructor() {
        entry = Any()
        written = ArrayList<Any?>()
        cache = ArrayList<Any?>()
        closed = true
    }

    constructor(host: Host, config: HostConfig, state: HostState) {
        entry = host
        written = config
        cache = state
        closed = true
    }

    constructor(cache: DiskLruCache, entry: Entry) {
        this.cache = cache
        this.entry = entry
        // Only this constructor leaves closed false; written has two slots, so newSource accepts
        // only index 0 or 1.
        written = BooleanArray(2)
    }

    fun complete(success: Boolean) {
        val c = cache as DiskLruCache
        synchronized(c) {
            check(!closed) { "editor is closed" }
            // If the entry's current editor is a different one, the result is dropped, but this
            // editor is still closed.
            if ((entry as Entry).currentEditor == this) {
                c.complete(this, success)
            }
            this.closed = true
        }
    }

    /**
     * Marks the dirty file at `index` as written, creates it if it does not exist yet
     * and returns its path.
     */
    fun newSource(index: Int): Path {
        val c = cache as DiskLruCache
        synchronized(c) {
            check(!closed) { "editor is closed" }
            (written as BooleanArray)[index] = true
            return (entry as Entry).dirty[index].also { dirtyFile ->
                val fileSystem = c.fileSystem
                // Opening and closing a sink creates an empty file, and an existing dirty file is
                // left untouched.
                if (!fileSystem.exists(dirtyFile)) Closeables.closeQuietly(fileSystem.sink(dirtyFile))
            }
        }
    }
}
