package app.runtime

/** Whether the app is running or shutting down. */
enum class LifecycleState { Running, ShutDown }
