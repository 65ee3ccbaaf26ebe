package catalog

import kotlinx.serialization.Serializable

/** A catalog machine: what an install downloads, and how its table is shown and launched. */
@Serializable(with = MachineSerializer::class)
data class InstallRequest(
    val id: String,
    val name: String,
    val manufacturer: String,
    val year: Int,
    val thumb: String,
    val disabled: Boolean = false,
    val files: List<CatalogFile>,
    val rom: String? = null,
    val submitted: Boolean = false,
    val backglassStrip: Boolean = false,
    val dmdStrip: Boolean = false
)
