package app.install

import java.io.File
import java.io.FileFilter

/** Kind 0 accepts zip files (ROMs), kind 1 folders. */
class FileKindFilter(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (kind) {
        0 -> file.isFile && file.extension.equals("zip", ignoreCase = true)
        else -> file.isDirectory
    }
}
