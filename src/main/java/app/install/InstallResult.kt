package app.install

/** What the store holds for a catalog machine: a fixed [InstallStatus], an [InstallProgress] or an [InstallFailure]. */
sealed class InstallResult
