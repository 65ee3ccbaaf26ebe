/*
 * A serializable record of one catalog file: its role, url, sha256 text, size in bytes, and an
 * optional romName that defaults to null.
 */
package catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.solribex.almerex.catalog.CatalogFile")
data class CatalogFile(
    val role: ResourceKind,
    val url: String,
    val sha256: String,
    val bytes: Long,
    val romName: String? = null
)
