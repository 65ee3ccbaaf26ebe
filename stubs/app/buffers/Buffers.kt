// Stand-in for Okio's buffer(Source) under an invented name.
package app.buffers

import okio.BufferedSource
import okio.Source
import okio.buffer

object Buffers {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
