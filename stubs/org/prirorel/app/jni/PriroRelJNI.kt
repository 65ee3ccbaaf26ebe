// Stand-in for the native PriroRel engine behind PriroRelJNI: no native library, state kept here and under the given root.
package org.prirorel.app.jni

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.files.TypedHolder
import java.io.File
import java.util.zip.ZipInputStream

class PriroRelJNI {
    private val settings = HashMap<String, Int>()
    private var root: File? = null
    private var callback: PriroRelEventCallback? = null
    private var storage: TypedHolder? = null
    private var loadedTable: String? = null
    private var playing = false

    /**
     * Sets the engine root and keeps the event callback and the storage callbacks (its file
     * checks and writes go through them); INIT_COMPLETE follows on the main looper, after the
     * caller has gone on, as the engine starts on its own.
     */
    fun PriroRelInit(rootPath: String, eventCallback: PriroRelEventCallback?, storageCallbacks: TypedHolder? = null): Int {
        root = File(rootPath).apply { mkdirs() }
        callback = eventCallback
        storage = storageCallbacks
        val report = Runnable { eventCallback?.onEvent(PriroRelEvent.INIT_COMPLETE.ordinal, null) }
        Looper.getMainLooper()?.let { Handler(it).post(report) } ?: report.run()
        return PriroRelStatus.SUCCESS.value
    }

    fun PriroRelGetPath(path: Int): String {
        val base = root ?: return ""
        val dir = when (PriroRelPath.entries.firstOrNull { it.value == path }) {
            PriroRelPath.ROOT, null -> base
            PriroRelPath.ASSETS -> File(base, "assets")
            PriroRelPath.PREFERENCES -> File(base, "preferences")
            PriroRelPath.TABLES -> File(base, "tables")
        }
        dir.mkdirs()
        return dir.absolutePath
    }

    fun PriroRelGetSettingsInt(section: String, key: String, defaultValue: Int): Int =
        synchronized(settings) { settings["$section.$key"] ?: defaultValue }

    fun PriroRelSetSettingsInt(section: String, key: String, value: Int) {
        synchronized(settings) { settings["$section.$key"] = value }
    }

    /** A load succeeds only for a table the storage callbacks find; it replaces a table loaded before. */
    fun PriroRelLoadTable(path: String): Int {
        if (storage?.pathExists(path) != true) return PriroRelStatus.FAILURE.value
        loadedTable = path
        callback?.onEvent(PriroRelEvent.LOADING.ordinal, "{\"progress\":100}")
        return PriroRelStatus.SUCCESS.value
    }

    fun PriroRelGetLoadedTable(): String? = loadedTable

    fun PriroRelIsPlaying(): Boolean = playing

    fun PriroRelPlay(): Int {
        if (loadedTable == null) return PriroRelStatus.FAILURE.value
        playing = true
        callback?.onEvent(PriroRelEvent.PLAYER_STARTED.ordinal, null)
        return PriroRelStatus.SUCCESS.value
    }

    fun PriroRelStop(): Int {
        if (!playing) return PriroRelStatus.FAILURE.value
        playing = false
        loadedTable = null
        callback?.onEvent(PriroRelEvent.PLAYER_CLOSED.ordinal, null)
        return PriroRelStatus.SUCCESS.value
    }

    /**
     * Writes the table's script next to it ("game.vpx" gives "game.vbs") through the storage
     * callbacks. The stand-in reads a table file as the script's text; an existing script is kept.
     */
    fun PriroRelExtractScript(tablePath: String): Int {
        val table = File(tablePath)
        val storage = storage
        if (!table.isFile || storage == null) return PriroRelStatus.FAILURE.value
        val script = tablePath.substringBeforeLast('.') + ".vbs"
        if (!storage.pathExists(script)) storage.writeTextFile(script, table.readText())
        return PriroRelStatus.SUCCESS.value
    }

    /** Unpacks [zipPath] into [destPath], reporting each entry; names leaving destPath are refused. */
    fun PriroRelExtractZip(zipPath: String, destPath: String, zipCallback: PriroRelZipCallback?): Boolean {
        val dest = File(destPath).canonicalFile
        return try {
            val total = ZipInputStream(File(zipPath).inputStream()).use { zip ->
                generateSequence { zip.nextEntry }.count()
            }
            ZipInputStream(File(zipPath).inputStream()).use { zip ->
                var processed = 0
                while (true) {
                    val entry = zip.nextEntry ?: break
                    val target = File(dest, entry.name).canonicalFile
                    if (!target.path.startsWith(dest.path + File.separator)) return false
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        target.outputStream().use { zip.copyTo(it) }
                    }
                    processed++
                    zipCallback?.onProgress(processed, total, entry.name)
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Logs [message] and appends it as a line to prirorel.log in the engine's root, as the engine does. */
    fun PriroRelLog(level: Int, message: String) {
        root?.let { File(it, "prirorel.log").appendText(message + "\n") }
        Log.println(
            when (level) {
                PriroRelLogLevel.ERROR.value -> Log.ERROR
                PriroRelLogLevel.WARN.value -> Log.WARN
                PriroRelLogLevel.INFO.value -> Log.INFO
                else -> Log.DEBUG
            },
            "PriroRel",
            message,
        )
    }
}
