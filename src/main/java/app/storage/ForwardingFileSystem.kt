/*
 * Wraps another okio file system and passes most calls straight through to it. It changes three
 * behaviors: list returns its entries sorted, metadataOrNull rebuilds symlink metadata from its
 * fields, and sink first creates any missing parent directories. The wrapper holds no state other
 * than the delegate.
 */
package app.storage

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

class ForwardingFileSystem(
    @JvmField val delegate: FileSystem,
) : FileSystem() {

    override fun source(file: Path): Source = delegate.source(file)

    override fun atomicMove(source: Path, target: Path) = delegate.atomicMove(source, target)

    override fun createDirectory(dir: Path, mustCreate: Boolean) = delegate.createDirectory(dir, mustCreate)

    override fun delete(path: Path, mustExist: Boolean) = delegate.delete(path, mustExist)

    /**
     * Entries are copied into a new list and sorted by the natural order of Path; listOrNull below
     * skips this step and keeps the delegate's order.
     */
    override fun list(dir: Path): List<Path> = ArrayList<Path>().apply {
        for (path in delegate.list(dir)) {
            this += path
        }
        if (size > 1) sort()
    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        val metadata = delegate.metadataOrNull(path) ?: return null
        // Metadata without a symlink target is returned as it is; with a target, a new
        // FileMetadata is built from the same fields.
        val symlinkTarget = metadata.symlinkTarget ?: return metadata
        return FileMetadata(
            isRegularFile = metadata.isRegularFile,
            isDirectory = metadata.isDirectory,
            symlinkTarget = symlinkTarget,
            size = metadata.size,
            createdAtMillis = metadata.createdAtMillis,
            lastModifiedAtMillis = metadata.lastModifiedAtMillis,
            lastAccessedAtMillis = metadata.lastAccessedAtMillis,
            extras = metadata.extras,
        )
    }

    override fun openReadOnly(file: Path): FileHandle = delegate.openReadOnly(file)

    override fun sink(file: Path, mustCreate: Boolean): Sink {
        file.parent?.let { parent ->
            // Create the missing parent directories, outermost first.
            val directories = ArrayDeque<Path>()
            var nextDirectory: Path? = parent
            // Walks upward until it reaches an existing directory or the root. For example,
            // writing a/b/c/f when only a exists collects a/b/c and then a/b, and addFirst puts
            // them in the order a/b, a/b/c.
            while (nextDirectory != null && !exists(nextDirectory)) {
                directories.addFirst(nextDirectory)
                nextDirectory = nextDirectory.parent
            }
            for (directory in directories) {
                delegate.createDirectory(directory)
            }
        }
        // mustCreate is passed to the delegate unchanged, once the parent directories exist.
        return delegate.sink(file, mustCreate)
    }

    override fun appendingSink(file: Path, mustExist: Boolean): Sink = delegate.appendingSink(file, mustExist)

    override fun canonicalize(path: Path): Path = delegate.canonicalize(path)

    override fun listOrNull(dir: Path): List<Path>? = delegate.listOrNull(dir)

    override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle = delegate.openReadWrite(file, mustCreate, mustExist)

    override fun createSymlink(source: Path, target: Path) = delegate.createSymlink(source, target)

    /**
     * Prints the class name followed by the delegate in parentheses.
     */
    override fun toString() = "${this::class.simpleName}($delegate)"
}
