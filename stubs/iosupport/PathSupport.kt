// Stand-in for Okio's internal path and hex helpers under invented names: SLASH, BACKSLASH, decodeHexDigit, bufferToPath.
package iosupport

import io.ByteSeq
import io.FsPath
import okio.Path.Companion.toPath
import okio.Buffer

@JvmField
val SLASH = ByteSeq("/".toByteArray())

@JvmField
val BACKSLASH = ByteSeq("\\".toByteArray())

/** The value of one hex digit: '0'..'9', 'a'..'f' or 'A'..'F'. */
fun decodeHexDigit(c: Char): Int = when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    in 'A'..'F' -> c - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}

/** Reads the whole buffer as a path; [normalize] resolves "." and ".." segments. */
fun bufferToPath(buffer: Buffer, normalize: Boolean): FsPath = FsPath(buffer.readUtf8().toPath(normalize))
