/*
 * Provides a single `Function0` implementation whose `kind` chooses one of many small actions,
 * each run on the untyped `arg` captured at construction. Most kinds cast `arg` to the type they
 * expect and call into it, such as input-method lookups, layout invalidation, store entry, popup
 * checks and positioned dispatch. Kind 17 is the largest: it builds a list of file-system roots
 * from the class loader, reading the central directory of each jar it finds. There is no shared
 * state, so calls may come in any order, but a caller must pair each kind with an `arg` of the
 * matching type.
 */
package app.shell

import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.binding.Binder
import app.binding.Wrapper
import app.buffers.Buffers
import app.callback.Logger
import app.input.Owner
import app.input.Source
import app.node.Entry
import app.node.Provider
import app.paths.PathFactory
import app.platform.ScopeOwner
import app.platform.StoreOwner
import app.popup.Popup
import app.positioning.Positioned
import app.render.Refreshable
import app.state.Trigger
import app.store.Store
import app.tree.Host
import app.values.Element
import app.values.Holder
import app.vfs.ZipVfs
import app.vfszip.ArchiveEntry
import app.vfszip.DirectoryRecord
import app.vfszip.Finder
import app.vfszip.Zips
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.cancel
import okio.FileSystem
import okio.Path

/**
 * The `when` in `invoke` casts `arg` per `kind`, so an `arg` of the wrong type fails with a
 * `ClassCastException` only when the lambda runs, not when it is built.
 */
class DispatchLambda(
    val kind: Int,
    val arg: Any?
) : Function0<Any?> {
    /**
     * Wraps a block as kind 5, so invoking it returns the block's list, or an empty list if the
     * block throws `SSLPeerUnverifiedException`; other exceptions still propagate.
     */
    constructor(block: Function0<*>) : this(5, block)

    override fun invoke(): Any? = when (kind) {
        // Returns the platform input method service taken from the owner view's context.
        0 -> (arg as InputConnectionOwner).view.context.getSystemService("input_method") as InputMethodManager
        // Passing `false` makes a connection that is not a full editor.
        1 -> BaseInputConnection((arg as ConnectionHolder).view, false)
        2 -> (arg as Owner).value
        3 -> (arg as Source).compute()
        4 -> arg as List<*>
        5 -> try { (arg as () -> List<*>).invoke() } catch (e: SSLPeerUnverifiedException) { emptyList<Any?>() }
        // Releases the handle only once `active` reads false; a null handle is skipped and the
        // result is `Unit`.
        6 -> { val entry = arg as Entry; if (!(entry.active.value as Boolean)) { entry.handle?.release() }; Unit }
        // A version mismatch, for example provider version 3 against element version 4, marks
        // every entry dirty and then asks for a lookahead measure if a lookahead root exists and
        // none is pending, otherwise a normal measure if none is pending; equal versions do
        // nothing.
        7 -> { val n0 = (arg as Provider).get(); val d1 = n0.node; if (n0.version != (((d1.currentValues() as Holder).current as Element).version)) { n0.entries.forEachValue { it.dirty = true }; if (d1.lookaheadRoot != null) { if (!d1.layoutDelegate.lookaheadPending) { d1.requestLookaheadMeasure() } } else if (!d1.isMeasurePending()) { d1.requestMeasure() } }; Unit }
        // Invalidates both the measure delegate and, when present, the lookahead delegate.
        8 -> { val l0 = (arg as Host).layoutDelegate; l0.measureDelegate.invalidated = true; l0.lookaheadDelegate?.invalidated = true; Unit }
        9 -> arg
        10 -> { (arg as ScopeOwner).scope.cancel(null); Unit }
        11 -> Unit
        // A disposed store is left alone; entering twice is logged but not blocked, and `enter`
        // still runs before the flag is set.
        12 -> { val e1 = (arg as StoreOwner).values.store as Store; if (e1.disposed) { Unit } else { if (e1.entered) { Logger.error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?") }; e1.enter(); e1.entered = true; Unit } }
        // Yields true only when the parent coordinates exist and are attached and the popup
        // content size is known.
        13 -> { val x = arg as Popup; val w1 = Popup.parentCoordinates(x); (if (w1 != null && w1.isAttached()) w1 else null) != null && x.popupContentSize != null }
        14 -> { (arg as Refreshable).refresh(); Unit }
        // `pending` is cleared before dispatch, and the `finally` keeps the trace section balanced
        // even if `dispatch` throws.
        15 -> { val b = arg as Positioned; b.pending = null; Trace.beginSection("OnPositionedDispatch"); try { b.dispatch() } finally { Trace.endSection() }; Unit }
        16 -> { val b = arg as Binder; Wrapper(b) }
        17 -> {
            val f = arg as Finder
            val loader = f.classLoader
            val c = f.system
            val resources = loader.getResources("")
            val enumeration = Collections.list(resources)
            val a1 = ArrayList<Pair<FileSystem, Path>>()
            for (url in enumeration) {
                // Only `file:` class-path roots become directory entries; any other protocol
                // yields null and is dropped.
                val r = if (url.protocol != "file") { null } else { Pair(c, PathFactory.fromFile(File(url.toURI()))) }
                if (r != null) { a1.add(r) }
            }
            val resources1 = loader.getResources("META-INF/MANIFEST.MF")
            val enumeration1 = Collections.list(resources1)
            val l0 = ArrayList<Pair<FileSystem, Path>>()
            for (url in enumeration1) {
                val urlString = url.toString()
                // For a URL like `jar:file:/a/b.jar!/META-INF/MANIFEST.MF`, `substring(4, index)`
                // gives `file:/a/b.jar`, which is turned into a path and opened.
                val s = if (!urlString.startsWith("jar:file:")) { null } else {
                    val index = urlString.lastIndexOf("!")
                    if (index == -1) { null } else {
                        val substring = urlString.substring(4, index)
                        val path = PathFactory.fromFile(File(URI.create(substring)))
                        // The handle is closed on both paths below: on failure the close error is
                        // suppressed into the original one, and on success close errors are
                        // ignored.
                        val handle = c.openReadOnly(path)
                        val zip = try {
                            // Scan backwards from the end of the file for the end-of-central-directory record.
                            var offset = handle.size() - 22
                            // Files shorter than 22 bytes cannot hold the end record and are
                            // rejected.
                            if (offset < 0L) { throw IOException("not a zip: size=" + handle.size()) }
                            // The backward search covers at most 65536 bytes before the first
                            // candidate; for a 100-byte file, offset starts at 78 and stop is 0.
                            val stop = Math.max(offset - 65536L, 0L)
                            lateinit var record: DirectoryRecord
                            var commentLength = 0
                            while (true) {
                                // Each candidate offset gets a fresh buffered source that is
                                // closed in `finally`, and the offset then moves back one byte.
                                val source = Buffers.buffer(handle.source(offset))
                                try {
                                    if (source.readIntLe() == 101010256) {
                                        // The 16-bit fields are masked to unsigned, and any
                                        // multi-disk archive is rejected.
                                        val disk = source.readShortLe().toInt() and 0xffff
                                        val directoryDisk = source.readShortLe().toInt() and 0xffff
                                        val diskEntries = (source.readShortLe().toInt() and 0xffff).toLong()
                                        val totalEntries = (source.readShortLe().toInt() and 0xffff).toLong()
                                        if (diskEntries != totalEntries || disk != 0 || directoryDisk != 0) { throw IOException("unsupported zip: spanned") }
                                        source.skip(4L)
                                        // Masking with `0xffffffffL` keeps offsets above 2^31
                                        // positive.
                                        val directoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                        commentLength = source.readShortLe().toInt() and 0xffff
                                        record = DirectoryRecord(commentLength, diskEntries, directoryOffset)
                                        // The comment is read only to consume it; its text is
                                        // discarded.
                                        source.readUtf8(commentLength.toLong())
                                        break
                                    }
                                } finally {
                                    source.close()
                                }
                                offset--
                                if (offset < stop) { throw IOException("not a zip: end of central directory signature not found") }
                            }
                            // A ZIP64 locator, if present, sits just before the end-of-central-directory record.
                            val locatorOffset = offset - 20
                            // The 64-bit locator is only looked for when at least 20 bytes precede
                            // the end record.
                            if (locatorOffset > 0L) {
                                Buffers.buffer(handle.source(locatorOffset)).use { locator ->
                                    if (locator.readIntLe() == 117853008) {
                                        val disk = locator.readIntLe()
                                        val recordOffset = locator.readLongLe()
                                        // Rejects the archive unless the disk count field is 1 and
                                        // the disk number is 0.
                                        if (locator.readIntLe() != 1 || disk != 0) { throw IOException("unsupported zip: spanned") }
                                        // Replaces the record with 64-bit entry count and
                                        // directory offset, keeping the comment length found
                                        // earlier.
                                        record = Buffers.buffer(handle.source(recordOffset)).use { zip64 ->
                                            val signature = zip64.readIntLe()
                                            if (signature != 101075792) { throw IOException("bad zip: expected " + Zips.hex(101075792) + " but was " + Zips.hex(signature)) }
                                            zip64.skip(12L)
                                            val diskNumber = zip64.readIntLe()
                                            val directoryDisk = zip64.readIntLe()
                                            val diskEntries = zip64.readLongLe()
                                            if (diskEntries != zip64.readLongLe() || diskNumber != 0 || directoryDisk != 0) { throw IOException("unsupported zip: spanned") }
                                            zip64.skip(8L)
                                            val directoryOffset = zip64.readLongLe()
                                            DirectoryRecord(commentLength, diskEntries, directoryOffset)
                                        }
                                    }
                                }
                            }
                            val entries = ArrayList<ArchiveEntry>()
                            Buffers.buffer(handle.source(record.directoryOffset)).use { directory ->
                                for (i in 0L until record.entryCount) {
                                    val entry = Zips.readEntry(directory)
                                    // A local header that starts at or after the central directory
                                    // marks the archive as corrupt.
                                    if (entry.offset >= record.directoryOffset) { throw IOException("bad zip: local file header offset >= central directory offset") }
                                    // Entries whose paths `PathFactory.shouldKeep` rejects are
                                    // read past but left out of the index.
                                    if (PathFactory.shouldKeep(entry.path)) { entries.add(entry) }
                                }
                            }
                            ZipVfs(path, c, Zips.buildIndex(entries))
                        } catch (e: Throwable) {
                            try { handle.close() } catch (closeError: Throwable) { e.addSuppressed(closeError) }
                            throw e
                        }
                        try { handle.close() } catch (ignored: Throwable) { }
                        Pair(zip, Finder.ROOT)
                    }
                }
                if (s != null) { l0.add(s) }
            }
            // Directory roots come first, followed by the jar-backed roots.
            a1 + l0
        }
        18 -> { (arg as Trigger).signal.value = Unit; Unit }
        else -> (arg as Function0<Any?>).invoke()
    }
}
