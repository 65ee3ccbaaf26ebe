package app.update

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** What the update check needs: an HTTP client with short timeouts and the version rule. */
object UpdateSupport {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
    }

    private val versionPattern = Regex("\\d+(\\.\\d+){0,3}")

    /** A version is one to four dot-separated numbers, e.g. "1.4" or "2.0.13". */
    fun isValidVersion(version: String): Boolean = versionPattern.matches(version)
}
