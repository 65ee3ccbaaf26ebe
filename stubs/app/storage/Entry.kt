// Stand-in for OkHttp's DiskLruCache.Entry beside app/storage/Editor.kt: a key's clean and dirty files and lengths.
package app.storage

import okio.Path

class Entry(@JvmField val key: String, directory: Path, valueCount: Int) {
    @JvmField
    val lengths = LongArray(valueCount)

    @JvmField
    val clean: List<Path> = (0 until valueCount).map { directory / "$key.$it" }

    @JvmField
    val dirty: List<Path> = (0 until valueCount).map { directory / "$key.$it.tmp" }

    @JvmField
    var readable = false

    /** The editor (an app.storage.Editor) writing this entry, or null. */
    @JvmField
    var currentEditor: Any? = null
}
