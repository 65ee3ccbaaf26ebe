// Stand-in for Okio's FileSystem, Path and ZipFileSystem under invented names.
package app.vfs

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.openZip

typealias Vfs = FileSystem

typealias VfsPath = Path

/** A read-only view of the zip at [zipPath]; [entries] is its central directory by path. */
class ZipVfs(
    @JvmField val zipPath: Path,
    @JvmField val fileSystem: FileSystem,
    @JvmField val entries: Map<Path, app.vfszip.ArchiveEntry>,
) : ForwardingFileSystem(fileSystem.openZip(zipPath))
