// Stand-in for Okio's File.toOkioPath and the resource file system's class-file filter under an invented name.
package app.paths

import okio.Path
import okio.Path.Companion.toOkioPath

object PathFactory {
    @JvmStatic
    fun fromFile(file: java.io.File): Path = file.toOkioPath()

    /** Compiled class files are left out of resource roots. */
    @JvmStatic
    fun shouldKeep(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
