/*
 * Copies a tree of packaged assets from an AssetManager path into a directory on disk, one 8 KB
 * buffer at a time. Each listed entry is first opened as a file. A FileNotFoundException sends it
 * down the directory branch, which recurses with the longer path. Any other IOException is logged
 * through NativeBridge, and the loop goes on to the next entry.
 */
package app.render

import android.content.res.AssetManager
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.prirorel.app.NativeBridge
import org.prirorel.app.jni.PriroRelLogLevel

object AssetCopier {

    // Opening a directory fails, so directories are created and copied recursively
    fun copyAssets(assetManager: AssetManager, fromPath: String, toDir: File) {
        // A null listing becomes an empty array, so an empty path copies nothing and the recursion
        // stops there.
        val assets = assetManager.list(fromPath) ?: arrayOf<String>()
        assets.forEach { assetFileName ->
            val assetPath = if (fromPath.isNotEmpty()) "$fromPath/$assetFileName" else assetFileName
            // Only the entry name is used here, so the directories under toDir mirror the asset
            // tree level by level.
            val targetFile = File(toDir, assetFileName)
            try {
                assetManager.open(assetPath).use { inputStream ->
                    FileOutputStream(targetFile).use { outputStream ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        val totalBytes = inputStream.available().toLong().takeIf { it > 0 } ?: -1L // Only track progress if size is known
                        var bytesCopied = 0L
                        var lastReportedProgress = 0

                        // The read returns -1 at end of stream, and the > 0 test also ends the
                        // loop on a zero-byte read.
                        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                            bytesCopied += bytesRead
                            if (totalBytes > 0) {
                                val progress = ((bytesCopied.toDouble() / totalBytes) * 100).toInt()
                                if (progress > lastReportedProgress) {
                                    lastReportedProgress = progress
                                }
                            }
                        }
                    }
                }
            } catch (e: FileNotFoundException) {
                // the asset is a directory
                targetFile.mkdirs()
                // Passing assetPath rather than fromPath makes the prefix grow by one directory
                // per level of recursion.
                copyAssets(assetManager, assetPath, targetFile)
            } catch (e: IOException) {
                // The error is logged and swallowed, so one unreadable asset does not stop the
                // entries after it from being copied.
                NativeBridge.log(PriroRelLogLevel.ERROR, "Unable to copy $assetPath to $targetFile - ${e.message}")
            }
        }
    }
}
