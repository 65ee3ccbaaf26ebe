package app.install

import java.io.File
import java.io.FileFilter

/** Accepts the files whose name starts with the name of [prefix]. */
class NamePrefixFilter(private val prefix: File) : FileFilter {
    override fun accept(file: File): Boolean = file.name.startsWith(prefix.name)
}
