// Stand-in for kotlin.io's FilesKt helpers under their merged minified name.
package j6

import java.io.File
import java.nio.charset.Charset

object m_2 {
    /** copyTo(target, overwrite = true). */
    @JvmStatic
    fun N(source: File, target: File): File = source.copyTo(target, true)

    /** deleteRecursively. */
    @JvmStatic
    fun O(file: File): Boolean = file.deleteRecursively()

    /** extension. */
    @JvmStatic
    fun P(file: File): String = file.extension

    /** nameWithoutExtension. */
    @JvmStatic
    fun Q(file: File): String = file.nameWithoutExtension

    /** writeText. */
    @JvmStatic
    fun U(file: File, text: String, charset: Charset) = file.writeText(text, charset)
}
