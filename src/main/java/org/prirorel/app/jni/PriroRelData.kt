package org.prirorel.app.jni

import kotlinx.serialization.Serializable

/** Data of the EXTRACT_SCRIPT, LOADING and PRERENDERING events. */
@Serializable
data class PriroRelProgressData(val progress: Int)

/** Data of the COMMAND event. */
@Serializable
data class PriroRelCommandData(val command: String)

/** Data of the WEB_SERVER event: the address the engine's web server listens on. */
@Serializable
data class PriroRelWebServerData(val url: String = "")
