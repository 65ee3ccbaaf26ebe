// Stand-in for OkHttp's closeQuietly under an invented name.
package util

import okhttp3.internal.closeQuietly
import java.io.Closeable

object Closeables {
    @JvmStatic
    fun closeQuietly(closeable: Closeable) = closeable.closeQuietly()
}
