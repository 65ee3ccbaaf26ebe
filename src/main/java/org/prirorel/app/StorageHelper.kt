package org.prirorel.app

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import org.prirorel.app.jni.PriroRelLogLevel

/**
 * Where the engine's files live: [treeUri] is the external storage tree (SAF) the user granted, or
 * null for plain files. Engine paths that start with [pathPrefix] name documents in that tree.
 */
data class StorageConfig(val treeUri: Uri?, val pathPrefix: String = "/saf/")

/** File operations on the external storage tree (SAF), by paths relative to its root. */
object StorageHelper {
    private const val DIRECTORY = DocumentsContract.Document.MIME_TYPE_DIR

    @JvmStatic
    lateinit var context: Context

    /** The storage config as state: the engine's storage callbacks (TypedHolder kind 0) read it. */
    @JvmField
    val configState = y0.t0(StorageConfig(null))

    @JvmStatic
    var config: StorageConfig
        get() = configState.value
        set(value) {
            configState.value = value
        }

    @JvmStatic
    fun externalTreeUri(): Uri? = config.treeUri

    /** True when tables and images are read from the external tree through streams. */
    @JvmStatic
    fun isStreamStorage(): Boolean = config.treeUri != null

    @JvmStatic
    fun isSafPath(path: String): Boolean = config.treeUri != null && path.startsWith(config.pathPrefix)

    private fun relative(path: String): String = if (isSafPath(path)) path.removePrefix(config.pathPrefix) else path

    private fun segments(relPath: String): List<String> = relPath.split('/').filter { it.isNotEmpty() }

    private fun rootDocument(treeUri: Uri): Uri =
        DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))

    /** Children of a directory document as (name, uri, mime type). */
    private fun children(treeUri: Uri, parent: Uri): List<Triple<String, Uri, String>> {
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(parent))
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
        )
        val result = ArrayList<Triple<String, Uri, String>>()
        context.contentResolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0))
                result += Triple(cursor.getString(1), uri, cursor.getString(2) ?: "")
            }
        }
        return result
    }

    private fun child(treeUri: Uri, parent: Uri, name: String): Triple<String, Uri, String>? =
        children(treeUri, parent).firstOrNull { it.first == name }

    /** The document at [relPath] in the tree; with [create], missing folders and the file are made. */
    @JvmStatic
    fun documentUri(treeUri: Uri, relPath: String, create: Boolean): Uri? {
        var current = rootDocument(treeUri)
        val parts = segments(relPath)
        parts.forEachIndexed { index, name ->
            val found = child(treeUri, current, name)
            current = when {
                found != null -> found.second
                !create -> return null
                else -> {
                    val mime = if (index == parts.lastIndex) "application/octet-stream" else DIRECTORY
                    DocumentsContract.createDocument(context.contentResolver, current, mime, name) ?: return null
                }
            }
        }
        return current
    }

    @JvmStatic
    fun findDocument(treeUri: Uri, relPath: String): Uri? = documentUri(treeUri, relPath, false)

    @JvmStatic
    fun openOutputStreamFor(relPath: String): OutputStream? {
        val treeUri = externalTreeUri() ?: return null
        val uri = documentUri(treeUri, relPath, true) ?: return null
        return context.contentResolver.openOutputStream(uri, "wt")
    }

    /** Opens an engine path for reading, from the tree or from a plain file. */
    @JvmStatic
    fun openInputStream(path: String): InputStream? {
        val treeUri = externalTreeUri()
        if (treeUri == null) return File(path).takeIf { it.isFile }?.inputStream()
        val uri = documentUri(treeUri, relative(path), false) ?: return null
        return context.contentResolver.openInputStream(uri)
    }

    @JvmStatic
    fun deleteDocument(relPath: String): Boolean {
        val treeUri = externalTreeUri() ?: return false
        return try {
            val uri = documentUri(treeUri, relPath, false) ?: return false
            DocumentsContract.deleteDocument(context.contentResolver, uri)
        } catch (e: Exception) {
            NativeBridge.log(PriroRelLogLevel.ERROR, "Failed to delete $relPath: ${e.message}")
            false
        }
    }

    /**
     * Copies the tree document in [sourceDoc] (a folder or a file) to the plain path [destination];
     * [destDoc] receives the destination file written last.
     */
    @JvmStatic
    fun copyDocumentTree(treeUri: Uri, destDoc: Ref.ObjectRef<Any?>, sourceDoc: Ref.ObjectRef<Any?>, relPath: String, destination: String): Boolean {
        val source = sourceDoc.element as Uri? ?: run {
            NativeBridge.log(PriroRelLogLevel.ERROR, "Source doesn't exist: $relPath")
            return false
        }
        return try {
            val type = context.contentResolver.getType(source)
            copyDocument(treeUri, source, type == DIRECTORY, File(destination), destDoc)
            true
        } catch (e: Exception) {
            NativeBridge.log(PriroRelLogLevel.ERROR, "Failed to copy $relPath: ${e.message}")
            false
        }
    }

    private fun copyDocument(treeUri: Uri, source: Uri, isDirectory: Boolean, target: File, destDoc: Ref.ObjectRef<Any?>) {
        if (isDirectory) {
            target.mkdirs()
            for ((name, uri, mime) in children(treeUri, source)) {
                copyDocument(treeUri, uri, mime == DIRECTORY, File(target, name), destDoc)
            }
        } else {
            target.parentFile?.mkdirs()
            context.contentResolver.openInputStream(source)?.use { input -> target.outputStream().use { input.copyTo(it) } }
            destDoc.element = target
        }
    }

    /** Copies a plain folder into the tree at [relPath]. */
    @JvmStatic
    fun copyDirectoryToSaf(source: File, relPath: String): Boolean {
        return try {
            source.walkTopDown().filter { it.isFile }.all { file ->
                val target = (relPath.trimEnd('/') + "/" + file.relativeTo(source).invariantSeparatorsPath).trimStart('/')
                val output = openOutputStreamFor(target) ?: return false
                output.use { out -> file.inputStream().use { it.copyTo(out) } }
                true
            }
        } catch (e: Exception) {
            NativeBridge.log(PriroRelLogLevel.ERROR, "Failed to copy ${source.path} to $relPath: ${e.message}")
            false
        }
    }

    /** Adds to [found] the paths (below [prefix]) of the files with [extension] under the folder [parent]. */
    @JvmStatic
    fun collectFiles(treeUri: Uri, extension: String, found: ArrayList<String>, parent: Uri, prefix: String) {
        for ((name, uri, mime) in children(treeUri, parent)) {
            if (mime == DIRECTORY) {
                collectFiles(treeUri, extension, found, uri, "$prefix$name/")
            } else if (name.substringAfterLast('.', "").equals(extension, ignoreCase = true)) {
                found += prefix + name
            }
        }
    }
}
