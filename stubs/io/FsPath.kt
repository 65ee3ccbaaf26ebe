// Stand-in for Okio's Path under an invented name: a file system path, handed on to okio.Path.
package io

class FsPath(@JvmField val path: okio.Path) {
    /** The path's bytes (UTF-8). */
    val bytes: ByteSeq get() = ByteSeq(path.toString().toByteArray(Charsets.UTF_8))

    /** The drive letter of a Windows path such as "C:\\x", else null. */
    val volumeLetter: Char? get() = path.volumeLetter

    override fun equals(other: Any?): Boolean = other is FsPath && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = path.toString()
}
