/*
 * Holds one value whose runtime type is set by an integer kind, and each method casts that value
 * to the type it needs, so a method works only for kinds whose value has that type and otherwise
 * throws ClassCastException. The same object can act as an OkHttp callback that resumes a stored
 * coroutine continuation, as a profile-install result listener, as a delegate that forwards to a
 * stored spec, or as a set of transform helpers on a stored drawing object. The file helpers take
 * either plain filesystem paths or paths that StorageHelper recognises as belonging to the
 * external document tree. For tree paths, stripStoragePrefix first turns the path into a
 * tree-relative one, and StorageHelper then resolves it against the granted tree URI. The
 * companion adds static helpers for copying URIs, listing .vpx files and parsing SVG path data,
 * and it builds the initial values and segment arrays that the constructors store.
 */
package app.files

import android.content.Context
import android.graphics.Region
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.Magnifier
import androidx.profileinstaller.ProfileInstallReceiver
import app.callback.Logger
import org.json.JSONArray
import org.prirorel.app.NativeBridge
import org.prirorel.app.StorageConfig
import org.prirorel.app.StorageHelper
import org.prirorel.app.jni.PriroRelLogLevel
import org.prirorel.app.jni.PriroRelPath
import tasks.CallableTask
import tasks.TaskFailed
import tasks.TaskOutcome
import tasks.TaskSucceeded
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response
import okhttp3.Callback
import okhttp3.Call
import androidx.compose.runtime.State

/**
 * Holds a single value whose meaning depends on [kind]. Also provides the file helpers that work
 * on both plain paths and paths in the external storage tree (SAF).
 */
class TypedHolder(
    val kind: Int,
    var value: Any?,
) : n4.e_2,
    r.n1_2,
    m3.z_2,
    Callback {
    /**
     * Starts with a null value, so the value must be assigned before any method that casts it is
     * called.
     */
    constructor(kind: Int, v: Boolean) : this(kind, null)

    /**
     * Takes its value from initialValue: kind 24, for example, gets the single-thread executor
     * that runOnExecutor expects, and any kind not listed there gets the object built in that
     * function's else branch.
     */
    constructor(kind: Int) : this(kind, initialValue(kind))

    /** Kind 7. */
    constructor(c: i3.c_2) : this(7, q.g_2(q.j_2.a, c))

    /** Kind 9: one segment array per interval between two key frames. */
    constructor(intArr: IntArray, fs1: FloatArray, fs2: Array<FloatArray>) : this(9, buildSegments(intArr, fs1, fs2))

    /** Kind 13: per-dimension specs when a threshold vector is given, one shared spec otherwise. */
    constructor(f1: Float, f2: Float, handle: r.p_2?) :
        this(13, b0.h_2(if (handle != null) TypedHolder(handle, f1, f2) else TypedHolder(f1, f2)))

    /** Kind 10: one spec per dimension of the vector. */
    constructor(p: r.p_2, v: Float, vertex: Float) : this(10, buildZs(p, v, vertex))

    /** Kind 11: a single spec with a fixed threshold. */
    constructor(v: Float, vertex: Float) : this(
        11,
        r.z_2(v, vertex, 0.01f),
    )

    override fun a(): Boolean {
        value as b0.h_2
        return false
    }

    /**
     * b, f, g and k all pass their arguments unchanged to the same-named methods of the stored
     * b0.h_2 and return its result.
     */
    override fun b(l1: r.p_2, p_: r.p_2, l2: r.p_2): Long = (value as b0.h_2).b(l1, p_, l2)

    /**
     * OkHttp reports a failed call here; resuming with a failure makes the suspended caller throw
     * this IOException at its await point.
     */
    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        val continuation = value as CancellableContinuation<Any?>
        // Only resume a continuation that is still waiting
        if (continuation.isActive) continuation.resumeWith(Result.failure(e))
    }

    /**
     * Hands the open Response to the suspended caller, which from then on owns it and must close
     * it.
     */
    override fun onResponse(
        call: Call,
        o: Response,
    ) = (value as CancellableContinuation<Any?>).resumeWith(Result.success(o))

    override fun f(
        l1: Long,
        p1: r.p_2,
        p2: r.p_2,
        p3: r.p_2,
    ): r.p_2 = (value as b0.h_2).f(l1, p1, p2, p3)

    override fun g(
        l1: Long,
        p1: r.p_2,
        p2: r.p_2,
        p3: r.p_2,
    ): r.p_2 = (value as b0.h_2).g(l1, p1, p2, p3)

    /**
     * Only logs; this diagnostic changes no state.
     */
    override fun h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns the installer's numeric result into its name for the log; 9 and any unlisted code map
     * to an empty message.
     */
    override fun i(
        resultCode: Int,
        exception: Any?,
    ) {
        val message =
            when (resultCode) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
        // Codes 6, 7 and 8 are logged as errors with the exception attached, so exception must be
        // a Throwable or null; all other codes, unknown ones included, go to the debug log, and
        // the code is then stored on the receiver held as value, whatever the outcome.
        when (resultCode) {
            6, 7, 8 -> Log.e("ProfileInstaller", message, exception as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
        (value as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun k(
        p1: r.p_2,
        p2: r.p_2,
        persistentCoordinates: r.p_2,
    ): r.p_2 = (value as b0.h_2).k(p1, p2, persistentCoordinates)

    override fun l(
        bounds: i3.k_2,
        l1: Long,
        direction: i3.m_2,
        l2: Long,
    ): Long {
        // The value must be a function whose result is an i3.j_2; its field a packs two ints into
        // one Long, the first in the high 32 bits and the second in the low 32 bits, so
        // 0x0000000300000005 means 3 and 5.
        val offset = ((value as () -> Any?).invoke() as i3.j_2).a
        // The first coordinate combines the high halves of the offset, l2 and l1, plus whether the
        // direction is Ltr.
        val x = u.b_2.a(bounds.a + (offset shr 32).toInt(), (l2 shr 32).toInt(), (l1 shr 32).toInt(), direction == i3.m_2.Ltr)
        // The second coordinate uses the low halves and always passes true; masking with
        // 0xffffffff stops a negative second value from filling the high bits before the first
        // value is shifted back into them.
        return (u.b_2.a(bounds.b_3 + (offset and 0xffffffffL).toInt(), (l2 and 0xffffffffL).toInt(), (l1 and 0xffffffffL).toInt(), true).toLong() and 0xffffffffL) or
            (x.toLong() shl 32)
    }

    /**
     * packedPivot carries two Float bit patterns, x in the high 32 bits and y in the low 32 bits;
     * a pivot of (2.0, 3.0) is the bits of 2.0f shifted up, or-ed with the bits of 3.0f.
     */
    fun rotateAboutPivot(
        angle: Float,
        f2: Float,
        packedPivot: Long,
    ) {
        val g = (value as b3.n_2).g()
        val pivotXBits = packedPivot shr 32
        val pivotX = Float.fromBits(pivotXBits.toInt())
        val pivotY = packedPivot and 0xFFFFFFFFL
        // Calls j with the pivot, then b, then j with the negated pivot, and this order must be
        // kept so the second j call cancels the first around b.
        g.j(pivotX, Float.fromBits(pivotY.toInt()))
        g.b(angle, f2)
        g.j(-Float.fromBits(pivotXBits.toInt()), -Float.fromBits(pivotY.toInt()))
    }

    /**
     * With kind 24 the executor has a single thread, so tasks from all callers run one at a time
     * in submission order; this must not be called from a task already running on that executor,
     * because future.get would then wait on itself.
     */
    fun runOnExecutor(task: () -> Any?): Any? {
        val future = (value as java.util.concurrent.ExecutorService).submit(CallableTask(task))
        // This blocks the caller until the task finishes. A failure is rethrown on the calling
        // thread, and any other outcome type raises NoWhenBranchMatchedException.
        return when (val outcome = future.get() as TaskOutcome) {
            is TaskSucceeded -> outcome.value
            is TaskFailed -> throw outcome.error
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun stripStoragePrefix(path: String): String {
        // The value must be a Compose State holding a StorageConfig; it is read on every call, so
        // a changed prefix is picked up at once.
        val storage = (value as State<*>).value as StorageConfig
        val uriPrefix = storage.pathPrefix
        // The match is case-sensitive; for prefix P and path P + "tables/a.vpx" the result is
        // "tables/a.vpx", and a path without the prefix comes back unchanged.
        return if (path.startsWith(uriPrefix, false)) path.drop(uriPrefix.length) else path
    }

    /**
     * Passes the deltas straight to j on the object from g(); unlike the rotate methods, no
     * closing call with negated values follows.
     */
    fun translateBy(
        dragDeltaX: Float,
        dragDeltaY: Float,
    ) {
        val g = (value as b3.n_2).g()
        g.j(dragDeltaX, dragDeltaY)
    }

    fun writeTextFile(
        path: String,
        content: String,
    ) {
        // Tree paths are written through the content resolver, and all other paths through
        // java.io; in both branches, errors are logged and swallowed, so the method has nothing to
        // report to its caller.
        if (StorageHelper.isSafPath(path)) {
            val relPath = stripStoragePrefix(path)
            // Must have a tree URI
            val treeUri =
                StorageHelper.externalTreeUri() ?: run {
                    NativeBridge.log(PriroRelLogLevel.ERROR, "No external storage URI set")
                    return@writeTextFile
                }
            try {
                // Passing true here, as copyTree does for a target that may not exist yet, differs
                // from pathExists, which passes false when it only checks.
                val docUri = StorageHelper.documentUri(treeUri, relPath, true)
                if (docUri == null) {
                    NativeBridge.log(PriroRelLogLevel.ERROR, "Failed to build document URI for: $relPath")
                    return@writeTextFile
                }
                // Mode "wt" truncates the document, so shorter content leaves no old bytes behind;
                // when the resolver returns no stream, nothing is written and nothing is logged.
                StorageHelper.context.contentResolver.openOutputStream(docUri, "wt")?.use { out ->
                    out.write(content.toByteArray(Charsets.UTF_8))
                    out.flush()
                }
            } catch (e: Exception) {
                Logger.log("Exception: ", e.message, PriroRelLogLevel.ERROR)
            }
        } else {
            try {
                // writeText creates or overwrites the file but does not create missing parent
                // directories; createDirectories can make those first.
                File(path).writeText(content, Charsets.UTF_8)
            } catch (e: Exception) {
                Logger.log("Exception: ", e.message, PriroRelLogLevel.ERROR)
            }
        }
    }

    /**
     * Kind 10 indexes the per-dimension array, so index must be below its length or
     * ArrayIndexOutOfBoundsException follows; kind 11 returns its single spec whatever the index;
     * every other kind must hold an r.y_2 directly.
     */
    fun getPointAt(index: Int): r.y_2 =
        when (kind) {
            10 -> (value as Array<r.z_2>)[index]
            11 -> value as r.z_2
            else -> value as r.y_2
        }

    fun getMagnifierSize(): Long {
        val magnifier = value as Magnifier
        // Packs width into the high 32 bits and height into the low 32 bits, so a 200 by 100
        // magnifier gives (200 shl 32) or 100.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    fun resizeAt(
        f1: Float,
        f2: Float,
        f3: Float,
        f4: Float,
    ) {
        val lineParameters = value as b3.n_2
        val g = lineParameters.g()
        // o() packs the current size as two Float bit patterns, width high and height low; f1 and
        // f3 are taken from the width, f2 and f4 from the height.
        val newWidth = Float.fromBits((lineParameters.o() shr 32).toInt()) - (f3 + f1)
        val fourLineEndpoints = Float.fromBits((lineParameters.o() and 0xffffffffL).toInt())
        // For a 100 by 50 size with f1 10, f2 5, f3 20 and f4 5, the new size is 70 by 40.
        val cornerDrops = (fourLineEndpoints - (f4 + f2))
        // Repacks in the same layout that o() uses; the height's raw bits are masked, because a
        // negative Float's bits sign-extend when widened to Long.
        val currentInteriorSize = (cornerDrops.toRawBits().toLong() and 0xffffffffL) or (newWidth.toRawBits().toLong() shl 32)

        // Both halves are unpacked again and tested; a negative width or height sends the message
        // to t1.a0_2.a before B receives the new size.
        if (!(Float.fromBits((currentInteriorSize shr 32).toInt()) >= 0.0f && Float.fromBits((currentInteriorSize and 0xffffffffL).toInt()) >= 0.0f)) {
            t1.a0_2.a("Width and height must be greater than or equal to zero")
        }

        lineParameters.B(currentInteriorSize)
        // After the size is stored, the leading amounts f1 and f2 are passed to j on the object
        // from g().
        g.j(f1, f2)
    }

    /**
     * The value must be the AutofillManager; virtualId names a virtual child of view, not a
     * separate View.
     */
    fun notifyViewVisibility(
        view: View,
        virtualId: Int,
        isVisible: Boolean,
    ) {
        (value as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    fun rotateAround(
        angle: Float,
        packedPivot: Long,
    ) {
        // Same layout and call order as rotateAboutPivot, but with d taking only the angle between
        // the two j calls.
        val g = (value as b3.n_2).g()
        val pivotXBits = packedPivot shr 32
        val pivotX = Float.fromBits(pivotXBits.toInt())
        val pivotY = packedPivot and 0xFFFFFFFFL
        g.j(pivotX, Float.fromBits(pivotY.toInt()))
        g.d(angle)
        g.j(-Float.fromBits(pivotXBits.toInt()), -Float.fromBits(pivotY.toInt()))
    }

    fun copyFile(
        source: String,
        destination: String,
    ): Boolean {
        // Only the destination decides the branch; the source is always opened as a plain file, so
        // a tree path as source fails here and the method returns false.
        if (StorageHelper.isSafPath(destination)) {
            try {
                FileInputStream(source).use { input ->
                    StorageHelper
                        .openOutputStreamFor(stripStoragePrefix(destination))
                        ?.use { output ->
                            input.copyTo(output)
                            // Returning from inside both use blocks closes the output stream and
                            // then the input stream before the method exits.
                            return true
                        } ?: run {
                        // This branch runs only when openOutputStreamFor gives no stream, because
                        // a successful copy has already returned from inside use.
                        NativeBridge.log(PriroRelLogLevel.ERROR, "Failed to open output stream for SAF: ${stripStoragePrefix(destination)}")
                        return false
                    }
                }
            } catch (e: Exception) {
                Logger.log("Failed to copy to SAF: ", e.message, PriroRelLogLevel.ERROR)
                return false
            }
        } else {
            try {
                // copyTo with overwrite set replaces an existing target and creates its parent
                // directories; a directory source yields only an empty directory, which is why
                // copyTree handles directories itself.
                File(source).copyTo(File(destination), true)
            } catch (e: Exception) {
                return false
            }
            return true
        }
    }

    fun copyTree(
        source: String,
        destination: String,
    ): Boolean {
        // The branch depends on which sides are tree paths: tree to plain, plain to tree, tree to
        // tree through a temporary folder, or plain to plain.
        when {
            // SAF to standard file system
            StorageHelper.isSafPath(source) && !StorageHelper.isSafPath(destination) -> {
                val relPath = stripStoragePrefix(source)
                val treeUri =
                    StorageHelper.externalTreeUri() ?: run {
                        NativeBridge.log(PriroRelLogLevel.ERROR, "No external storage URI")
                        return false
                    }
                // Both boxes are mutable and are handed to copyDocumentTree; only the source box
                // is filled here, and the destination box starts empty.
                val sourceDoc = Ref.ObjectRef<Any?>()
                val destDoc = Ref.ObjectRef<Any?>()
                sourceDoc.element = StorageHelper.findDocument(treeUri, relPath)
                return StorageHelper.copyDocumentTree(treeUri, destDoc, sourceDoc, relPath, destination)
            }

            // Standard file system to SAF
            !StorageHelper.isSafPath(source) && StorageHelper.isSafPath(destination) -> {
                // The tree-relative path comes from the destination, because in this branch only
                // the destination lies on the tree.
                val relPath = stripStoragePrefix(destination)
                try {
                    val sourceFile = File(source)
                    // A missing source is rejected before the tree URI is even looked up.
                    if (!sourceFile.exists()) {
                        NativeBridge.log(PriroRelLogLevel.ERROR, "Source doesn't exist: $source")
                        return false
                    }
                    if (sourceFile.isFile) {
                        // Single file
                        val treeUri =
                            StorageHelper.externalTreeUri() ?: run {
                                NativeBridge.log(PriroRelLogLevel.ERROR, "No external storage URI")
                                return false
                            }
                        val destUri =
                            StorageHelper.documentUri(treeUri, relPath, true) ?: run {
                                NativeBridge.log(PriroRelLogLevel.ERROR, "Failed to create: $relPath")
                                return false
                            }
                        try {
                            // The size is read before copying so that it can be compared with the
                            // byte count that copyTo returns.
                            val sourceSize = sourceFile.length()
                            FileInputStream(sourceFile).use { input ->
                                StorageHelper.context.contentResolver.openOutputStream(destUri, "wt")?.use { output ->
                                    val totalCopied = input.copyTo(output)
                                    output.flush()
                                    // Flushing first means every byte has been handed to the
                                    // stream; a 1,048,576-byte file must report exactly 1,048,576
                                    // copied or the copy counts as failed.
                                    if (totalCopied != sourceSize) {
                                        NativeBridge.log(PriroRelLogLevel.ERROR, "Size mismatch! Expected $sourceSize, got $totalCopied")
                                        return false
                                    }
                                    return true
                                } ?: run {
                                    NativeBridge.log(PriroRelLogLevel.ERROR, "Failed to open output stream")
                                    return false
                                }
                            }
                        } catch (e: Exception) {
                            NativeBridge.log(PriroRelLogLevel.ERROR, "Failed to copy file: ${e.message}")
                            return false
                        }
                    } else if (sourceFile.isDirectory) {
                        // Directories are handed to StorageHelper whole, and its result is
                        // returned unchanged.
                        return StorageHelper.copyDirectoryToSaf(sourceFile, relPath)
                    } else {
                        NativeBridge.log(PriroRelLogLevel.ERROR, "Source is neither file nor directory: $source")
                        return false
                    }
                } catch (e: Exception) {
                    Logger.log("Exception: ", e.message, PriroRelLogLevel.ERROR)
                    return false
                }
            }

            // Both on the external storage tree: out to a plain folder and back in
            StorageHelper.isSafPath(source) -> {
                // The nanoTime suffix keeps concurrent or back-to-back calls from sharing the same
                // cache folder.
                val temp = File(StorageHelper.context.cacheDir, "copyTree-${System.nanoTime()}")
                try {
                    // The first call takes the tree-to-plain branch and the second the
                    // plain-to-tree branch; with && the upload is skipped if the download half
                    // fails.
                    return copyTree(source, temp.path) && copyTree(temp.path, destination)
                } finally {
                    // Runs on success, on failure and on exceptions, so the cache folder never
                    // outlives the call.
                    temp.deleteRecursively()
                }
            }

            // Both paths plain
            else -> {
                try {
                    val sourceDir = File(source)
                    val dest = File(destination)
                    // Clearing the destination first makes it mirror the source, with no files
                    // left over from an earlier copy.
                    if (dest.exists()) {
                        dest.deleteRecursively()
                    }
                    dest.mkdirs()
                    // listFiles gives null for a source that is not a readable directory; the copy
                    // then leaves an empty destination and still returns true.
                    sourceDir.listFiles()?.forEach { file ->
                        val targetFile = File(dest, file.name)
                        if (file.isDirectory) {
                            // Subdirectories recurse into this same plain branch, so each nested
                            // target is also cleared and recreated.
                            if (!copyTree(file.absolutePath, targetFile.absolutePath)) {
                                // Because forEach is inline, this return leaves copyTree itself,
                                // and the remaining entries are not copied.
                                return false
                            }
                        } else {
                            file.copyTo(targetFile, true)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception ends the copy with false, and whatever was copied up to that
                    // point stays in place.
                    return false
                }
                return true
            }
        }
    }

    /**
     * Downloads [url] into [into] with the HTTP client this holder keeps (kind 2), telling [onBytes]
     * the bytes so far and the total (-1 when the server gives none). A non-2xx answer throws.
     */
    fun download(url: String, into: File, onBytes: app.callbacks.ProgressListener) {
        // execute runs the request synchronously, so this must run off Android's main thread.
        val request = okhttp3.Request.Builder().url(url).build()
        (value as okhttp3.OkHttpClient).newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download failed: HTTP ${response.code}")
            // Checks run before the target file is opened, so a failed or bodiless answer leaves
            // into untouched.
            val body = response.body ?: throw IOException("Download failed: empty answer")
            val total = body.contentLength()
            var got = 0L
            body.byteStream().use { input ->
                FileOutputStream(into).use { output ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val n = input.read(buffer)
                        // read returns -1 only at end of stream; a count of 0 just loops again.
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        got += n
                        // Progress is reported after every chunk, so onProgress may be called many
                        // times per download and should be cheap.
                        onBytes.onProgress(got, total)
                    }
                }
            }
        }
    }

    fun release() {
        value as y0.t_2
    }

    fun deleteFile(path: String): Boolean =
        if (StorageHelper.isSafPath(path)) {
            // Tree paths are deleted by StorageHelper, and its result is returned unchanged.
            StorageHelper.deleteDocument(stripStoragePrefix(path))
        } else {
            try {
                // Removes a directory with all its contents; on a partial failure it returns
                // false, and what was already deleted stays deleted.
                File(path).deleteRecursively()
            } catch (e: Exception) {
                false
            }
        }

    fun pathExists(path: String): Boolean =
        if (StorageHelper.isSafPath(path)) {
            // A tree path counts as existing when documentUri, asked not to create anything, still
            // resolves it; with no tree URI set the answer is false.
            val relative = stripStoragePrefix(path)
            StorageHelper.externalTreeUri()?.let { treeUri ->
                StorageHelper.documentUri(treeUri, relative, false) != null
            } ?: false
        } else {
            File(path).exists()
        }

    companion object {
        /**
         * Only content and file URIs are handled; exceptions are logged and turned into false.
         */
        @JvmStatic
        fun copyUriToFile(
            context: Context,
            uri: Uri,
            to: File,
        ): Boolean {
            try {
                when (uri.scheme) {
                    "content" -> {
                        context.contentResolver.openInputStream(uri)?.use { input ->
                            FileOutputStream(to).use { output -> input.copyTo(output) }
                        }
                        return true
                    }
                    "file" -> {
                        // A file URI without a path is rejected with no log entry.
                        val path = uri.path ?: return false
                        val file = File(path)
                        if (!file.exists()) {
                            NativeBridge.log(PriroRelLogLevel.ERROR, "Source file does not exist: ${file.absolutePath}")
                            return false
                        }
                        // Nothing to copy when source and target are the same file
                        if (file.canonicalPath != to.canonicalPath) {
                            file.copyTo(to, true)
                        }
                        return true
                    }
                }
                // Reached for any other scheme, a null scheme included.
                NativeBridge.log(PriroRelLogLevel.ERROR, "Unsupported URI scheme: ${uri.scheme}")
                return false
            } catch (e: Exception) {
                Logger.log("Failed to copy file: ", e.message, PriroRelLogLevel.ERROR)
                return false
            }
        }

        @JvmStatic
        fun createDirectories(path: String): Boolean {
            if (StorageHelper.isSafPath(path)) {
                // Tree paths report success without creating anything here.
                return true
            }
            return try {
                // mkdirs also returns false when the directory already exists, so callers cannot
                // tell that case from a failure.
                File(path).mkdirs()
            } catch (e: Exception) {
                false
            }
        }

        /** Lists all .vpx files below [path]. */
        @JvmStatic
        fun listTableFiles(path: String): ArrayList<String> {
            val tables = ArrayList<String>()
            if (StorageHelper.isSafPath(path)) {
                // The extension is kept without its dot, the form passed to collectFiles.
                val extension = ".vpx".removePrefix(".")
                val treeUri = StorageHelper.externalTreeUri()
                val json: String
                if (treeUri == null) {
                    NativeBridge.log(PriroRelLogLevel.ERROR, "No external storage URI set")
                    json = "[]"
                } else {
                    val found = ArrayList<String>()
                    // The search starts at the root document of the granted tree, built from the
                    // tree's own document id.
                    val rootUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
                    StorageHelper.collectFiles(treeUri, extension, found, rootUri, "")
                    json = JSONArray(found).toString()
                }
                // Without a tree URI the list is an empty JSON array, so no entries are added.
                if (json.isNotEmpty()) {
                    try {
                        val array = JSONArray(json)
                        for (i in 0 until array.length()) {
                            // Each found entry is appended directly to path, with no separator
                            // added.
                            tables.add(path + array.getString(i))
                        }
                    } catch (e: Exception) {
                        Logger.log("Error parsing SAF file list: ", e.message, PriroRelLogLevel.ERROR)
                        return tables
                    }
                }
            } else {
                val preferencesPath = NativeBridge.getPath(PriroRelPath.PREFERENCES)
                val assetsPath = NativeBridge.getPath(PriroRelPath.ASSETS)
                try {
                    // Walk top-down without entering the preferences and assets directories
                    val walk =
                        File(path).walkTopDown().onEnter { dir ->
                            dir.absolutePath != preferencesPath && dir.absolutePath != assetsPath
                        }
                    for (file in walk) {
                        if (file.isFile) {
                            // The match ignores case, so A.VPX is listed as well as a.vpx.
                            if (file.extension.lowercase() == ".vpx".lowercase().removePrefix(".")) {
                                tables.add(file.absolutePath)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On an error the files found so far are still returned.
                    NativeBridge.log(PriroRelLogLevel.ERROR, "Error listing files in $path: ${e.message}")
                    return tables
                }
            }
            return tables
        }

        /**
         * Parses SVG path data into path nodes. [holder] supplies the float buffer for the arguments
         * and receives a larger one when it fills up.
         */
        @JvmStatic
        fun parsePathNodes(
            holder: TypedHolder,
            pathData: String,
        ): ArrayList<Any> {
            val nodes = ArrayList<Any>()
            // The parse works on the span from index up to end, which both shrink inward while
            // trimming.
            var end = pathData.length
            var index = 0
            // Trim leading and trailing whitespace
            while (index < end && pathData[index] <= ' ') index++
            while (end > index && pathData[end - 1] <= ' ') end--
            var count = 0
            // Each pass finds one command letter, reads its numbers, emits nodes and then moves
            // index past everything it consumed.
            while (index < end) {
                var next = index
                var command = '\u0000'
                // Look for the next command letter; 'e' belongs to numbers
                while (true) {
                    next = index + 1
                    command = pathData[index]
                    // Or-ing with 0x20 folds an uppercase ASCII letter to lowercase, so both cases
                    // test alike.
                    val lower = command.code or 0x20
                    // The product is zero or negative only when lower lies in the range 97 to 122,
                    // the lowercase letters; the existing check then leaves out 'e', which belongs
                    // to numbers.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Reaching the end without finding a letter clears the command, so the outer
                    // loop only advances.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // Z and z take no arguments, so no numbers are read for them.
                    if (lower != 122) {
                        while (next < end && pathData[next] <= ' ') next++
                        val isArc = lower == 97
                        count = 0
                        var number = 0f
                        do {
                            // The two arc flags are single characters
                            val packed =
                                if (isArc && 3 <= count && count < 5) {
                                    y1.b_2.c(next, Math.min(next + 1, end), pathData)
                                } else {
                                    y1.b_2.c(next, end, pathData)
                                }
                            // The parser packs its result into one Long: the next index in the
                            // high 32 bits and the number's Float bits in the low 32 bits, with
                            // NaN meaning no number was found.
                            next = (packed ushr 32).toInt()
                            number = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!number.isNaN()) {
                                val buffer = holder.value as FloatArray
                                val nextCount = count + 1
                                // The number is stored before the size check, so holder.value must
                                // start as a FloatArray with at least one slot.
                                buffer[count] = number
                                // A full buffer is doubled from the new count, for example from 8
                                // to 16 after the eighth number, and the larger array replaces
                                // holder.value so that later commands and later calls reuse it.
                                if (nextCount >= buffer.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    holder.value = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                                count = nextCount
                            }
                            // Spaces and commas between numbers are skipped; the loop stops at the
                            // end or at the first text that is not a number, which leaves next on
                            // the following letter.
                            while (next < end && (pathData[next] <= ' ' || pathData[next] == ',')) next++
                        } while (next < end && !number.isNaN())
                    }
                    // Reads holder.value again, because it may have been replaced by a larger
                    // array while numbers were read.
                    val args = holder.value as FloatArray
                    // Each command turns its arguments into nodes in fixed-size groups; numbers
                    // left over after the last full group are dropped, and any letter not listed
                    // here, 'x' for example, throws IllegalArgumentException.
                    when (command) {
                        'A' -> {
                            // Seven numbers per arc; a count of 14 gives i 0 and 7, and a count
                            // below 7 gives an empty range; flags are true for any non-zero value.
                            for (i in 0..count - 7 step 7) {
                                nodes.add(
                                    y1.i(
                                        args[i], args[i + 1], args[i + 2], args[i + 3].compareTo(0.0f) != 0,
                                        args[i + 4].compareTo(0.0f) != 0, args[i + 5], args[i + 6],
                                    ),
                                )
                            }
                        }
                        'C' -> {
                            for (i in 0..count - 6 step 6) {
                                nodes.add(y1.k_2(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                            }
                        }
                        'H' -> {
                            for (i in 0..count - 1) {
                                nodes.add(y1.l_2(args[i]))
                            }
                        }
                        'L' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(y1.m_2(args[i], args[i + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair becomes a move node, and every later pair becomes the
                            // same node type that 'L' builds.
                            if (count - 2 >= 0) {
                                nodes.add(y1.n_2(args[0], args[1]))
                                for (i in 2..count - 2 step 2) {
                                    nodes.add(y1.m_2(args[i], args[i + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(y1.o_2(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'S' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(y1.p_2(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'T' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(y1.q_2(args[i], args[i + 1]))
                            }
                        }
                        'V' -> {
                            for (i in 0..count - 1) {
                                nodes.add(y1.a0_2(args[i]))
                            }
                        }
                        'Z', 'z' -> {
                            // Adds the single shared close node and ignores any numbers.
                            nodes.add(y1.j_2.c)
                        }
                        'a' -> {
                            for (i in 0..count - 7 step 7) {
                                nodes.add(
                                    y1.r_2(
                                        args[i], args[i + 1], args[i + 2], args[i + 3].compareTo(0.0f) != 0,
                                        args[i + 4].compareTo(0.0f) != 0, args[i + 5], args[i + 6],
                                    ),
                                )
                            }
                        }
                        'c' -> {
                            for (i in 0..count - 6 step 6) {
                                nodes.add(y1.s_2(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                            }
                        }
                        'h' -> {
                            for (i in 0..count - 1) {
                                nodes.add(y1.t_2(args[i]))
                            }
                        }
                        'l' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(y1.u_2(args[i], args[i + 1]))
                            }
                        }
                        'm' -> {
                            // As with 'M', pairs after the first become the node type that 'l'
                            // builds.
                            if (count - 2 >= 0) {
                                nodes.add(y1.v_2(args[0], args[1]))
                                for (i in 2..count - 2 step 2) {
                                    nodes.add(y1.u_2(args[i], args[i + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(y1.w(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        's' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(y1.x_2(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        't' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(y1.y_2(args[i], args[i + 1]))
                            }
                        }
                        'v' -> {
                            for (i in 0..count - 1) {
                                nodes.add(y1.z_2(args[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // Parsing resumes where the number reader stopped.
                    index = next
                } else {
                    // No command was found, so next equals end and the loop finishes.
                    index = next
                }
            }
            return nodes
        }

        /** Initial value for the kind-only constructor. */
        private fun initialValue(kind: Int): Any? =
            when (kind) {
                14 -> y0.q_2.s(java.lang.Boolean.FALSE)
                17 -> t1.a()
                19 -> Region()
                24 -> Executors.newSingleThreadExecutor()
                25 -> ConcurrentHashMap<Any, Any>()
                29 -> {
                    val list = CopyOnWriteArrayList<Any?>()
                    HashMap<Any?, Any?>()
                    list
                }
                else -> {
                    // Copy of the default client's settings with new timeouts
                    val client = h7.v_2()
                    val builder = h7.u_2()
                    builder.a = client.d
                    builder.b = client.e
                    builder.c.addAll(client.f)
                    builder.d.addAll(client.g)
                    builder.e = client.h
                    builder.f = client.i
                    builder.g = client.j
                    builder.h = client.k
                    builder.i = client.l
                    builder.j = client.m
                    builder.k = client.n
                    builder.l = client.o
                    builder.m = client.p
                    builder.n = client.q
                    builder.o = client.r
                    builder.p = client.s
                    builder.q = client.t
                    builder.r = client.u
                    builder.s = client.v
                    builder.t = client.w_2
                    builder.u = client.x
                    builder.v = client.y
                    builder.w = client.z
                    builder.x = client.A
                    builder.y = client.B
                    builder.z = client.C
                    // Only a with 15, b with 60 seconds and h set to true differ from the copied
                    // settings.
                    val unit = TimeUnit.SECONDS
                    builder.a(15L)
                    builder.b(60L, unit)
                    builder.h = true
                    h7.v_2(builder)
                }
            }

        private fun buildSegments(
            isArr: IntArray,
            fs1: FloatArray,
            fs2: Array<FloatArray>,
        ): Array<Array<r.q_2>?> {
            // There is one segment group per interval between neighbouring entries of fs1, so fs1
            // must not be empty, isArr needs n entries and fs2 needs n + 1 arrays.
            val n = fs1.size - 1
            val segments = arrayOfNulls<Array<r.q_2>>(n)
            // i: mode of the current segment, j: direction of the last arc
            var i = 1
            var j = 1
            for (k in 0..<n) {
                // Codes 1 and 2 set both the mode and the remembered direction, code 3 flips the
                // direction, and codes 0, 4 and 5 change only the mode; for example, codes 1, 3, 3
                // give modes 1, 2, 1, and any other code keeps the previous mode.
                when (isArr[k]) {
                    0 -> i = 3
                    1 -> {
                        j = 1
                        i = j
                    }
                    2 -> {
                        j = 2
                        i = j
                    }
                    3 -> {
                        j = if (j == 1) 2 else 1
                        i = j
                    }
                    4 -> i = 4
                    5 -> i = 5
                }
                val fs3 = fs2[k]
                val fs4 = fs2[k + 1]
                val f1 = fs1[k]
                val f2 = fs1[k + 1]
                val arr =
                    Array(fs3.size / 2 + (fs3.size % 2)) {
                        r.q_2(
                            i,
                            f1,
                            f2,
                            fs3[it * 2],
                            fs3[it * 2 + 1],
                            fs4[it * 2],
                            fs4[it * 2 + 1],
                        )
                    }
                segments[k] = arr
            }
            return segments
        }

        private fun buildZs(
            p: r.p_2,
            v: Float,
            vertex: Float,
        ): Array<r.z_2> {
            // Builds one r.z_2 for each of the b() indices, each with the same v and vertex and
            // with p.a(index) as its third argument.
            val b = p.b()
            return Array(b) { r.z_2(v, vertex, p.a(it)) }
        }
    }
}
