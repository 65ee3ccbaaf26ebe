package app.install

/** The lasting states of a catalog machine; [key] is how the store saves it. */
sealed class InstallStatus(val key: String) : InstallResult() {
    /** Not on the device. */
    data object IDLE : InstallStatus("idle")

    /** Matched to a table already on the device. */
    data object LINKED : InstallStatus("linked")

    /** Installed from the catalog. */
    data object INSTALLED : InstallStatus("ready")

    /** The player was still running this table when the app last stopped. */
    data object CRASHED : InstallStatus("crashed")

    companion object {
        /** The status saved under [key]; IDLE for none or an unknown one. */
        fun of(key: String?): InstallStatus =
            listOf(IDLE, LINKED, INSTALLED, CRASHED).firstOrNull { it.key == key } ?: IDLE
    }
}
