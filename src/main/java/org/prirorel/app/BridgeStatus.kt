package org.prirorel.app

/** Whether the engine has finished starting; callbacks queued before that run once it has. */
enum class BridgeStatus {
    UNINITIALIZED,
    INITIALIZED,
}
