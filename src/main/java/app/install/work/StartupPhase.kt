package app.install.work

/** Where the app's start is: initialising, then started. */
enum class StartupPhase { INIT, START }
