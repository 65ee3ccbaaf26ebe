package catalog

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the machine catalog from the catalog server. The server's address is the system property
 * `almerex.catalogUrl` when set (tests point it at this machine), else [DEFAULT_URL].
 */
class CatalogRepository(private val client: OkHttpClient = sharedClient) {

    /** The catalog, or null when the server can't be reached, answers an error or sends a bad catalog. */
    fun load(): Catalog? = try {
        client.newCall(Request.Builder().url(url()).build()).execute().use { response ->
            if (!response.isSuccessful) null else Catalog.parse(response.body?.string().orEmpty())
        }
    } catch (e: IOException) {
        null
    } catch (e: IllegalArgumentException) {
        // Bad JSON or a missing required field (SerializationException is one).
        null
    }

    companion object {
        const val DEFAULT_URL = "https://catalog.example/catalog.json"

        fun url(): String = System.getProperty("almerex.catalogUrl") ?: DEFAULT_URL

        private val sharedClient: OkHttpClient by lazy {
            OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
        }
    }
}
