// Stand-in for Okio's ZipFileSystem under an invented name.
package app.vfs

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.openZip

/** A read-only view of the zip at [zipPath]; [entries] is its central directory by path. */
class ZipVfs(
    @JvmField val zipPath: Path,
    @JvmField val fileSystem: FileSystem,
    @JvmField val entries: Map<Path, app.vfszip.ArchiveEntry>,
) : ForwardingFileSystem(fileSystem.openZip(zipPath))
