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
) {
    /** Bytes of all files together, what an install downloads. */
    val totalBytes: Long get() = files.sumOf { it.bytes }

    /** Shown while installing. */
    val title: String get() = name

    /** The ROM the table runs, preferred when several are installed. */
    val packName: String? get() = rom

    /** A DMD strip table shows the ScoreView output unless the player chose otherwise. */
    val scoreViewDefault: Boolean get() = dmdStrip

    /** A backglass strip table also gets the backglass output. */
    val backglassEnabled: Boolean get() = backglassStrip
}
