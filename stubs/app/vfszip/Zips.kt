// Stand-in for Okio's zip internals (central directory records and entries, entry index, resource roots) under invented names.
package app.vfszip

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import java.io.IOException

/** The end of central directory: comment length, entry count and where the directory starts. */
class DirectoryRecord(@JvmField val commentLength: Int, @JvmField val entryCount: Long, @JvmField val directoryOffset: Long)

/** One central directory entry; [offset] is where its local header starts. */
class ArchiveEntry(
    @JvmField val path: Path,
    @JvmField val isDirectory: Boolean,
    @JvmField val comment: String,
    @JvmField val crc: Long,
    @JvmField val compressedSize: Long,
    @JvmField val size: Long,
    @JvmField val compressionMethod: Int,
    @JvmField val offset: Long,
) {
    @JvmField
    val children = ArrayList<Path>()
}

/** Resource roots of a class loader, on a file system. */
class Finder(@JvmField val classLoader: ClassLoader, @JvmField val system: FileSystem = FileSystem.SYSTEM) {
    companion object {
        @JvmField
        val ROOT: Path = "/".toPath()
    }
}

object Zips {
    private const val CENTRAL_FILE_HEADER = 0x02014b50
    private const val ZIP64_EXTRA = 0x0001
    private const val MAX_ZIP_SIZE = 0xffffffffL

    @JvmStatic
    fun hex(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads one central directory file header (with its ZIP64 extra field when the sizes or offset overflow). */
    @JvmStatic
    fun readEntry(source: BufferedSource): ArchiveEntry {
        val signature = source.readIntLe()
        if (signature != CENTRAL_FILE_HEADER) throw IOException("bad zip: expected ${hex(CENTRAL_FILE_HEADER)} but was ${hex(signature)}")
        source.skip(4) // version made by, version needed
        val flags = source.readShortLe().toInt() and 0xffff
        if (flags and 1 != 0) throw IOException("unsupported zip: general purpose bit flag=${hex(flags)}")
        val method = source.readShortLe().toInt() and 0xffff
        source.skip(4) // time, date
        val crc = source.readIntLe().toLong() and 0xffffffffL
        var compressedSize = source.readIntLe().toLong() and 0xffffffffL
        var size = source.readIntLe().toLong() and 0xffffffffL
        val nameLength = source.readShortLe().toInt() and 0xffff
        val extraLength = source.readShortLe().toInt() and 0xffff
        val commentLength = source.readShortLe().toInt() and 0xffff
        source.skip(8) // disk number, internal and external attributes
        var offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameLength.toLong())
        if ('\u0000' in name) throw IOException("bad zip: filename contains 0x00")
        var extraLeft = extraLength.toLong()
        while (extraLeft > 0) {
            val id = source.readShortLe().toInt() and 0xffff
            val length = source.readShortLe().toLong() and 0xffff
            extraLeft -= 4 + length
            if (extraLeft < 0) throw IOException("bad zip: truncated extra field")
            var used = 0L
            if (id == ZIP64_EXTRA) {
                if (size == MAX_ZIP_SIZE) { size = source.readLongLe(); used += 8 }
                if (compressedSize == MAX_ZIP_SIZE) { compressedSize = source.readLongLe(); used += 8 }
                if (offset == MAX_ZIP_SIZE) { offset = source.readLongLe(); used += 8 }
            }
            source.skip(length - used)
        }
        val comment = source.readUtf8(commentLength.toLong())
        val path = "/".toPath() / name
        return ArchiveEntry(path, name.endsWith("/"), comment, crc, compressedSize, size, method, offset)
    }

    /** Every entry by path, with the missing parent directories added and each directory listing its children. */
    @JvmStatic
    fun buildIndex(entries: List<ArchiveEntry>): Map<Path, ArchiveEntry> {
        val root = "/".toPath()
        val index = linkedMapOf(root to ArchiveEntry(root, true, "", -1, -1, -1, -1, -1))
        for (entry in entries.sortedBy { it.path }) {
            if (index.putIfAbsent(entry.path, entry) != null) continue
            var child = entry
            while (true) {
                val parentPath = child.path.parent ?: break
                val parent = index[parentPath]
                if (parent != null) {
                    parent.children.add(child.path)
                    break
                }
                val made = ArchiveEntry(parentPath, true, "", -1, -1, -1, -1, -1)
                index[parentPath] = made
                made.children.add(child.path)
                child = made
            }
        }
        return index
    }
}
