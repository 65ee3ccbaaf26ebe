/*
 * An extension that decodes a Table's image into an e_2 and keeps up to 64 results in a shared
 * LruCache. When StorageHelper does not report stream storage, the image is decoded from its full
 * path; otherwise it is read through a stream.
 */
package app.render

import android.graphics.BitmapFactory
import android.util.LruCache
import org.prirorel.app.Table
import org.prirorel.app.StorageHelper
import org.prirorel.app.jni.PriroRelLogLevel
import app.callback.Logger
import t1.e_2

val imageCache = LruCache<String, e_2>(64)

fun Table.loadImage(): e_2? {
    val file = imagePath
    if (file.isEmpty()) return null

    // The key includes modifiedAt, so an edited image misses the old entry; for example, id 7
    // modified at 1000 gives "7_1000".
    val key = "${id}_${modifiedAt}"
    imageCache.get(key)?.let { return it }

    return try {
        val bitmap = if (!StorageHelper.isStreamStorage()) {
            BitmapFactory.decodeFile(fullImagePath())?.let { e_2(it) }
        } else {
            // A null stream returns null from the whole function and caches nothing.
            val stream = StorageHelper.openInputStream(file) ?: return null
            stream.use { inputStream ->
                BitmapFactory.decodeStream(inputStream)?.let { decoded -> e_2(decoded) }
            }
        }
        // Only successful decodes are cached, so a failed decode is tried again on the next call.
        if (bitmap != null) {
            imageCache.put(key, bitmap)
        }

        bitmap
    } catch (e: Exception) {
        Logger.log("Failed to load image: ", e.message, PriroRelLogLevel.ERROR)
        null
    }
}
