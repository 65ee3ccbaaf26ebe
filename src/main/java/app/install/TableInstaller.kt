/*
 * Installs a catalog request by checking free space, downloading and hash-checking each file in a
 * per-request temp folder, importing the table file through TableManager, and then copying ROM and
 * backglass files into the new table's directory. Progress, success and failure are all written to
 * InstallStateStore under the request id. The temp folder is removed however the install ends.
 */
package app.install

import android.content.Context
import android.net.Uri
import android.os.StatFs
import app.callbacks.ProgressListener
import app.compat.FontCompatApi29
import app.files.TypedHolder
import catalog.CatalogFile
import catalog.InstallRequest
import catalog.ResourceKind
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.prirorel.app.TableManager

/** Orchestrates catalog install: download → hash → engine import
 *  → place ROM/backglass → final table setup. */
class TableInstaller(
    private val appContext: Context, private val tableStore: InstallStateStore
) {
    companion object {
        private val helper = FontCompatApi29()
        val zipSignature = byteArrayOf(0x50, 0x4B, 0x03, 0x04)
    }

    private val downloader = TypedHolder(2)

    /**
     * Tries the download at most twice. Each try hashes the whole file in 64 KiB reads and returns
     * on a case-insensitive match with entry.sha256. On a mismatch it deletes the file and tries
     * again, and after two mismatches it throws.
     */
    private suspend fun downloadVerified(entry: CatalogFile, target: File, onBytes: ProgressListener) {
        repeat(2) {
            withContext(Dispatchers.IO) {
                downloader.download(url = entry.url, into = target, onBytes = onBytes)
            }
            val digest = MessageDigest.getInstance("SHA-256")
            target.inputStream().use { input ->
                val buf = ByteArray(65536)
                while (true) { val n = input.read(buf); if (n < 0) break; digest.update(buf, 0, n) }
            }
            val hashHex = digest.digest().joinToString("") { "%02x".format(it) }
            if (hashHex.equals(entry.sha256, ignoreCase = true)) return
            target.delete()
        }
        throw IOException("File changed or download corrupt")
    }

    suspend fun install(request: InstallRequest) {
        // Any leftover folder from an earlier run with the same id is wiped first, so stale files
        // cannot mix in.
        val tmp = File(appContext.filesDir, "tmp/${request.id}").also { it.deleteRecursively(); it.mkdirs() }
        try {
            val free = StatFs(appContext.filesDir.path).availableBytes
            // Requires twice totalBytes free. For 300,000,000 bytes, the message asks for 600 MB.
            if (free < request.totalBytes * 2) {
                val needMb = request.totalBytes * 2 / 1_000_000
                throw IOException("Not enough space: need $needMb MB free")
            }
            tableStore.setState(request.id, InstallProgress(0f))

            val downloaded = mutableMapOf<CatalogFile, File>()
            var bytesSoFar = 0L
            for (entry in request.files) {
                // Names the file by role plus the first 12 hex characters of the expected hash.
                val dest = File(tmp, "${entry.role}-${entry.sha256.take(12)}")
                downloadVerified(entry, dest) { got, total ->
                    val estimated = bytesSoFar + got
                    // Progress is the finished files' declared bytes plus this file's bytes so
                    // far, divided by totalBytes (at least 1, so zero never divides), then clamped
                    // to 0..1.
                    tableStore.setState(request.id, InstallProgress(
                        (estimated.toFloat() / request.totalBytes.coerceAtLeast(1)).coerceIn(0f, 1f)))
                }
                // Advances by the catalog's declared size rather than the bytes actually read.
                bytesSoFar += entry.bytes
                // Only the table file goes through appendTypeExtension, and later steps use the
                // file it returns.
                val named = if (entry.role == ResourceKind.table) FontCompatApi29.appendTypeExtension(dest) else dest
                downloaded[entry] = named
            }

            // Engine import of the downloaded table file.
            val tableEntry = downloaded.entries.first { it.key.role == ResourceKind.table }
            // If no entry has the table role, first above throws, and the catch below records that
            // as a failure.
            val tm = TableManager.getInstance() ?: error("TableManager not initialized")
            // Snapshots existing ids so the tables added by this import can be found by set
            // difference.
            val beforeIds = tm.tables.value.map { it.id }.toSet()
            val ok = tm.importTable(Uri.fromFile(tableEntry.value), { _, _ -> })
            val added = tm.tables.value.filter { it.id !in beforeIds }
            if (added.size > 1) {
                // More than one table was added: remove them all and fail.
                added.forEach { tm.deleteTable(it) }
                throw IOException("Archive contained more than one table")
            }
            val table = added.firstOrNull()
            // Exactly one new table, plus a true result from importTable, is needed to go on.
            if (!ok || table == null) throw IOException("Engine could not import the table file")
            val dir = table.directory

            // ROM archives go under pinmame/roms in the table folder.
            downloaded.filterKeys { it.role == ResourceKind.rom }.forEach { (entry, zip) ->
                val romName = entry.romName ?: error("rom without romName")
                val romsDir = File(dir, "pinmame/roms")
                val target = File(romsDir, "$romName.zip")
                // Refuses ROM names that resolve outside romsDir. For example, "../x"
                // canonicalises above pinmame/roms and is rejected.
                if (!target.canonicalPath.startsWith(romsDir.canonicalPath + File.separator)) {
                    throw IOException("Invalid ROM name: $romName")
                }
                target.parentFile!!.mkdirs()
                zip.copyTo(target, overwrite = true)
            }
            // Backglass (file name taken from the source URL's path).
            downloaded.filterKeys { it.role == ResourceKind.backglass }.forEach { (entry, file) ->
                val name = File(Uri.parse(entry.url).path ?: "backglass.directb2s").name
                    .takeIf { it.isNotBlank() } ?: "backglass.directb2s"
                // Uses the last segment of the URL path, so .../b/foo.directb2s gives
                // foo.directb2s. A missing or blank name falls back to backglass.directb2s.
                val target = File(dir, name)
                file.copyTo(target, overwrite = true)
            }
            // Final table setup, honouring the colour DMD preference.
            val wantsColorDmd =
                appContext.getSharedPreferences("almerex", Context.MODE_PRIVATE).getBoolean("color_dmd", true)
            helper.useNewestRom(tm, table, wantsColorDmd, request.packName)

            // Reached only when every step above succeeded, and it stores the engine's table id
            // for the request.
            tableStore.updateEntry(request.id, app.install.InstallStatus.INSTALLED, table.id)
        } catch (t: Exception) {
            // Any exception above, including the space check and the error() calls, becomes a
            // failure state with its message or a default.
            tableStore.setState(request.id, InstallFailure(t.message ?: "Install failed"))
        } finally {
            // Runs on both success and failure, so downloaded files are cleared either way.
            tmp.deleteRecursively()
        }
    }
}
