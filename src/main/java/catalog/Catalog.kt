/*
 * Holds a version number and a list of machine install requests, and parses a whole catalog from
 * JSON text through one Json instance held in the companion.
 */
package catalog

import app.callbacks.SwitchFunction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.solribex.almerex.catalog.Catalog")
data class Catalog(val version: Int, val machines: List<InstallRequest>) {
    companion object {
        private val json = Json { SwitchFunction(23)(this) }

        fun parse(text: String): Catalog = json.decodeFromString(serializer(), text)
    }
}
