package app.install

import app.profile.DispatchFunction
import java.io.File
import java.io.FileFilter

/** Kind 0 accepts zip files (ROMs; DispatchFunction 26's extension filter), kind 1 folders. */
class FileKindFilter(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (kind) {
        0 -> DispatchFunction(26, listOf("zip")).invoke(file) as Boolean
        else -> file.isDirectory
    }
}
