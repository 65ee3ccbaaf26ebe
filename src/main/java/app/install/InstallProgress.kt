package app.install

/** A download under way; [fraction] runs from 0 to 1. */
data class InstallProgress(val fraction: Float) : InstallResult()
