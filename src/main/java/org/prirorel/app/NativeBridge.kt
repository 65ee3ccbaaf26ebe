package org.prirorel.app

import android.content.Context
import app.files.TypedHolder
import org.prirorel.app.jni.PriroRelEvent
import org.prirorel.app.jni.PriroRelEventCallback
import org.prirorel.app.jni.PriroRelJNI
import org.prirorel.app.jni.PriroRelLogLevel
import org.prirorel.app.jni.PriroRelPath
import org.prirorel.app.jni.PriroRelSettingsSection

/** The app's single way into the engine: its JNI, settings, paths and log, and its start state. */
object NativeBridge {
    @JvmStatic
    lateinit var context: Context

    /** The launcher activity while it is alive; engine events need its model. */
    @JvmField
    @Volatile
    var activity: PriroRelActivity? = null

    @JvmField
    val jni = PriroRelJNI()

    /** The engine's storage callbacks, on plain paths and on the external storage tree. */
    @JvmField
    val storage = TypedHolder(0, StorageHelper.configState)

    /** Guards [state] and [pendingCallbacks]. */
    @JvmField
    val lock = Any()

    @JvmField
    var state = BridgeStatus.UNINITIALIZED

    /** Callbacks waiting for the engine to finish starting; each runs once. */
    @JvmField
    val pendingCallbacks = ArrayList<() -> Unit>()

    /** Last progress event reported, so repeats are skipped. */
    @JvmField
    var lastEvent: PriroRelEvent? = null

    @JvmField
    var lastProgress: Int? = null

    /**
     * Starts the engine with its root in the app's files dir and the storage callbacks it does its
     * file work through; it answers with INIT_COMPLETE.
     */
    @JvmStatic
    fun init(context: Context, callback: PriroRelEventCallback) {
        this.context = context
        jni.PriroRelInit(context.filesDir.absolutePath, callback, storage)
    }

    /** Runs [callback] now when the engine has started, otherwise once it has. */
    @JvmStatic
    fun runWhenReady(callback: () -> Unit) {
        val ready = synchronized(lock) {
            if (state != BridgeStatus.INITIALIZED) pendingCallbacks.add(callback)
            state == BridgeStatus.INITIALIZED
        }
        if (ready) callback()
    }

    @JvmStatic
    fun getInt(section: PriroRelSettingsSection, key: String, defaultValue: Int): Int =
        jni.PriroRelGetSettingsInt(section.value, key, defaultValue)

    @JvmStatic
    fun setInt(section: PriroRelSettingsSection, key: String, value: Int) {
        jni.PriroRelSetSettingsInt(section.value, key, value)
    }

    @JvmStatic
    fun getPath(path: PriroRelPath): String = jni.PriroRelGetPath(path.value)

    @JvmStatic
    fun log(level: PriroRelLogLevel, message: String) {
        jni.PriroRelLog(level.value, message)
    }

    @JvmStatic
    fun log(message: String) = log(PriroRelLogLevel.INFO, message)
}
