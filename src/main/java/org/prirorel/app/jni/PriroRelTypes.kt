package org.prirorel.app.jni

/** Log levels the engine understands; [value] is the level number passed over JNI. */
enum class PriroRelLogLevel(val value: Int) {
    DEBUG(0),
    INFO(1),
    WARN(2),
    ERROR(3),
}

/** Engine folders; [value] is the id PriroRelGetPath takes. */
enum class PriroRelPath(val value: Int) {
    ROOT(0),
    ASSETS(1),
    PREFERENCES(2),
    TABLES(3),
}

/** Sections of the engine's settings; [value] is the section name in its settings file. */
enum class PriroRelSettingsSection(val value: String) {
    STANDALONE("Standalone"),
    PLAYER("Player"),
    SCOREVIEW("ScoreView"),
    BACKGLASS("Backglass"),
}

/** Result codes of the engine calls. */
enum class PriroRelStatus(val value: Int) {
    SUCCESS(0),
    FAILURE(1),
}

/** Events the engine reports through [PriroRelEventCallback], by ordinal. */
enum class PriroRelEvent {
    INIT_COMPLETE,
    EXTRACT_SCRIPT,
    LOADING,
    PRERENDERING,
    PLAYER_STARTED,
    PLAYER_CLOSED,
    WEB_SERVER,
    COMMAND,
}

/** Receives engine events: the event's ordinal and its JSON data, if any. */
interface PriroRelEventCallback {
    fun onEvent(event: Int, data: String?)
}

/** Receives the progress of an archive extraction. */
interface PriroRelZipCallback {
    fun onProgress(processed: Int, total: Int, filename: String)
}
