package org.prirorel.app

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.files.TypedHolder
import app.storage.BackgroundJob
import app.ui.ZipProgressListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.prirorel.app.jni.PriroRelLogLevel
import org.prirorel.app.jni.PriroRelPath
import org.prirorel.app.jni.PriroRelStatus

/**
 * The engine's tables: the saved list (tables.json in the engine's preferences folder), kept in
 * step with the table files under the engine's tables folder.
 */
class TableManager(private val context: Context) {
    private val tableList = MutableStateFlow<List<Table>>(emptyList())

    val tables: StateFlow<List<Table>> get() = tableList

    private val tablesDir: File get() = File(NativeBridge.getPath(PriroRelPath.TABLES))

    private val indexFile: File get() = File(NativeBridge.getPath(PriroRelPath.PREFERENCES), "tables.json")

    /** Where tables are listed from: the external storage tree when one is set, else the tables folder. */
    private val tablesRoot: String get() = if (StorageHelper.isStreamStorage()) StorageHelper.config.pathPrefix else tablesDir.path

    /**
     * Reads the saved list, drops tables whose file is gone and adds table files not listed yet;
     * [onProgress] gets the count so far and the file's name. The result is saved and published.
     */
    fun loadTables(onProgress: (Int, String) -> Unit = { _, _ -> }): List<Table> = synchronized(this) {
        val saved = try {
            json.decodeFromString(TablesResponse.serializer(), indexFile.readText()).tables.filterIsInstance<Table>()
        } catch (e: Exception) {
            emptyList()
        }
        val found = saved.filter { NativeBridge.storage.pathExists(it.path) }.toMutableList()
        for (path in TypedHolder.listTableFiles(tablesRoot)) {
            if (found.none { it.path == path }) found += Table.fromFile(File(path))
            onProgress(found.size, File(path).name)
        }
        saveTables(found)
        found
    }

    private fun saveTables(list: List<Table>) {
        tableList.value = list
        try {
            indexFile.parentFile?.mkdirs()
            indexFile.writeText(json.encodeToString(SavedTablesResponse.serializer(), SavedTablesResponse(list.size, list)))
        } catch (e: Exception) {
            NativeBridge.log(PriroRelLogLevel.ERROR, "Unable to save tables: ${e.message}")
        }
    }

    /**
     * Copies the picked file into a new folder under the tables folder (a zip is unpacked there)
     * and adds each table file in it. False when nothing could be imported. Progress is reported
     * on the main thread, so this is called on another one.
     */
    fun importTable(uri: Uri, onProgress: (Int, String) -> Unit): Boolean {
        val temp = File(context.cacheDir, "import-${System.nanoTime()}")
        var folder: File? = null
        try {
            onMain(BackgroundJob(onProgress, 1))
            val name = displayName(uri)
            if (!TypedHolder.copyUriToFile(context, uri, temp)) throw IllegalArgumentException("Unable to open $uri")
            val base = name.substringBeforeLast('.').ifBlank { "table" }
            folder = generateSequence(0) { it + 1 }
                .map { File(tablesDir, if (it == 0) base else "$base ($it)") }
                .first { !it.exists() }
            TypedHolder.createDirectories(folder.path)
            val isZip = temp.inputStream().use { it.read() == 'P'.code && it.read() == 'K'.code }
            if (isZip) {
                val listener = ZipProgressListener(ProgressTarget { onProgress(it, "Unpacking $name") })
                val unpacked = NativeBridge.jni.PriroRelExtractZip(temp.path, folder.path, listener)
                if (!unpacked) throw IllegalArgumentException("Unable to unpack $name")
            } else if (!NativeBridge.storage.copyFile(temp.path, File(folder, "$base.vpx").path)) {
                throw IllegalArgumentException("Unable to copy $name")
            }
            val added = TypedHolder.listTableFiles(folder.path).map { Table.fromFile(File(it)) }
            if (added.isEmpty()) throw IllegalArgumentException("No table in $name")
            synchronized(this) { saveTables(tableList.value + added) }
            onMain(BackgroundJob({ onProgress(100, "Imported") }, 4))
            return true
        } catch (e: Exception) {
            folder?.let { NativeBridge.storage.deleteFile(it.path) }
            onMain(BackgroundJob(e, 2))
            return false
        } finally {
            temp.delete()
        }
    }

    /** Runs [job] on the main thread and waits for it; the import runs on another thread. */
    private fun onMain(job: BackgroundJob) {
        runBlocking(Dispatchers.Main) { job(this) }
    }

    private fun displayName(uri: Uri): String {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0)?.let { return it }
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: "table"
    }

    /** Removes the table from the list and deletes its folder under the tables folder (only its file when it has none). */
    fun deleteTable(table: Table): Boolean {
        val file = File(table.path).canonicalFile
        val base = File(if (StorageHelper.isSafPath(table.path)) tablesRoot else tablesDir.path).canonicalFile
        val folder = generateSequence(file.parentFile) { it.parentFile }.firstOrNull { it.parentFile == base }
        val deleted = NativeBridge.storage.deleteFile((folder ?: file).path)
        synchronized(this) { saveTables(tableList.value.filter { it.id != table.id }) }
        return deleted
    }

    fun findTable(id: String): Table? = tableList.value.firstOrNull { it.id == id }

    /**
     * The path the engine loads the table from: its own path for a plain file; for a table in the
     * external storage tree, its folder is first copied into the app's cache. Null when it can't be had.
     */
    fun stageTable(table: Table, onProgress: (Int, String) -> Unit): String? {
        val storage = NativeBridge.storage
        if (!StorageHelper.isSafPath(table.path)) return table.path.takeIf { storage.pathExists(it) }
        val staged = File(context.cacheDir, "staged/${table.id}").also { storage.deleteFile(it.path) }
        onProgress(0, "Staging ${table.name}")
        if (!storage.copyTree(table.directory.path, staged.path)) return null
        onProgress(100, "Staged ${table.name}")
        return File(staged, File(table.path).name).path.takeIf { File(it).isFile }
    }

    /** Has the engine write the table's script beside it. */
    fun extractScript(table: Table): Boolean =
        NativeBridge.jni.PriroRelExtractScript(table.path) == PriroRelStatus.SUCCESS.value

    /** Replaces the listed table that has the update's id. */
    fun applyUpdate(update: Table) {
        synchronized(this) { saveTables(tableList.value.map { if (it.id == update.id) update else it }) }
    }

    /** Records that the table at [path] was just played. */
    fun markPlayed(path: String) {
        synchronized(this) {
            saveTables(tableList.value.map { if (it.path == path) it.copy(lastPlayed = System.currentTimeMillis()) else it })
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: TableManager? = null

        fun getInstance(): TableManager? = instance

        @Suppress("UNCHECKED_CAST")
        private val json = Json {
            // Read skipping unknown keys (SwitchFunction 27), written pretty with defaults (24).
            app.callbacks.SwitchFunction(27)(this)
            app.callbacks.SwitchFunction(24)(this)
            serializersModule = SerializersModule { contextual(Any::class, TableSerializer as KSerializer<Any>) }
        }
    }
}
