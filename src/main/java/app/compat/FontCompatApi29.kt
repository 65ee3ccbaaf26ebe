/*
 * Combines several unrelated helpers: loading custom typefaces, an instant-jump animation spec, a
 * no-op scroll feedback handler, table and ROM file housekeeping, a sorted-line byte search, a
 * timeout queue and path and hex utilities. The font path runs from createTypeface through
 * buildFontFamily for each FontInfo group, then findBestFont and matchScore pick the style. The
 * timeout queue is a singly linked list hanging off the shared TimeoutNode.head sentinel:
 * scheduleTimeout inserts nodes and awaitTimeout removes them. useNewestRom depends on
 * extractScript succeeding before it rewrites the script.
 */
package app.compat

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.provider.FontsContractCompat.FontInfo
import animation.DurationSpec
import animation.MotionVector
import app.callback.Logger
import app.install.FileKindFilter
import app.install.NamePrefixFilter
import app.install.TableInstaller
import io.ByteSeq
import io.FsPath
import io.TimeoutNode
import io.WatchdogThread
import iosupport.BACKSLASH
import iosupport.SLASH
import iosupport.bufferToPath
import iosupport.decodeHexDigit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.prirorel.app.FileType
import org.prirorel.app.Table
import org.prirorel.app.TableManager
import org.prirorel.app.jni.PriroRelLogLevel
import scroll.ScrollFeedbackHandler
import org.prirorel.app.Table as TableUpdate
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.TimeUnit
import okio.Buffer

@RequiresApi(Build.VERSION_CODES.Q)
class FontCompatApi29 : DurationSpec, ScrollFeedbackHandler {

    @RequiresApi(Build.VERSION_CODES.Q)
    fun createTypeface(
        context: Context,
        resources: List<Array<FontInfo>>,
        style: Int,
    ): Typeface? {
        val contentResolver = context.contentResolver
        try {
            // The first group is the primary family. If none of its fonts open, there is no
            // typeface. An empty list throws here and is caught below, so the result is null.
            val primary = buildFontFamily(resources[0], contentResolver) ?: return null
            val builder = Typeface.CustomFallbackBuilder(primary)
            for (i in 1 until resources.size) {
                // Fallback groups whose fonts all fail to load are skipped rather than aborting
                // the typeface.
                buildFontFamily(resources[i], contentResolver)?.let(builder::addCustomFallback)
            }
            // The requested style is snapped to the closest font actually present in the primary
            // family, so the weight and slant come from real font data.
            val weighted = findBestFont(primary, style).style
            return builder.setStyle(weighted).build()
        } catch (e: Exception) {
            // Any failure, including IllegalArgumentException from FontFamily.Builder on duplicate
            // styles, is logged and the method returns null.
            Log.w(TAG, "Font load failed", e)
        }
        return null
    }

    /**
     * Zero delay and zero duration make this spec finish immediately.
     */
    override fun delayMillis(): Int = 0

    override fun durationMillis(): Int = 0

    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        // No delay: the value jumps to the target as soon as playback starts.
        if (playTimeNanos < 0L) {
            // Negative play time means playback has not reached time zero yet.
            return initialValue
        }
        return targetValue
    }

    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector = initialVelocity

    /**
     * Scroll limit and progress events are ignored.
     */
    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {}

    suspend fun updateTables(update: TableUpdate): Any? {
        val manager = TableManager.instance
            ?: throw IllegalStateException("TableManager not initialized")
        // The update runs on the IO dispatcher, and the tables are read only after it completes.
        withContext(Dispatchers.IO) { manager.applyUpdate(update) }
        return manager.tables.value
    }

    suspend fun useNewestRom(
        manager: TableManager,
        table: Table,
        altColorEnabled: Boolean,
        romName: String?,
    ) {
        val romsDir = File(table.directory, "pinmame/roms")
        // A missing or unreadable ROM directory yields null from listFiles, which becomes an empty
        // list.
        val roms: Iterable<File> = romsDir.listFiles(FileKindFilter(0))?.toList() ?: emptyList()
        // Prefer the ROM named by the caller, otherwise the most recently modified one.
        val rom = romName?.takeIf { !it.isBlank() }
            ?.let { name -> roms.firstOrNull { it.nameWithoutExtension.equals(name, ignoreCase = true) } }
            ?: roms.maxByOrNull { it.lastModified() }
        if (rom == null) {
            logRom("no ROM zip in $romsDir")
            return
        }

        val pinmameDir = File(table.directory, "pinmame")
        val altColorDir = File(pinmameDir, "altcolor")
        val altColorOffDir = File(pinmameDir, "altcolor.off")
        // Each rename runs only when the destination name is free, so enabling or disabling alt
        // colour never overwrites an existing folder.
        if (!altColorEnabled && altColorDir.exists() && !altColorOffDir.exists()) {
            altColorDir.renameTo(altColorOffDir)
        }
        if (altColorEnabled && altColorOffDir.exists() && !altColorDir.exists()) {
            altColorOffDir.renameTo(altColorDir)
        }

        // Rename the newest altsound/altcolor folder, and the files inside it, after the ROM.
        for (kind in listOf("altsound", "altcolor")) {
            // If alt colour was just disabled, pinmame/altcolor no longer exists, so listFiles
            // returns null and that kind is skipped.
            val dirs = File(table.directory, "pinmame/$kind").listFiles(FileKindFilter(1)) ?: continue
            val newest = dirs.maxByOrNull { it.lastModified() } ?: continue
            val romBase = rom.nameWithoutExtension
            if (newest.name == romBase) continue
            // An existing folder with the ROM's name is left untouched instead of being replaced.
            if (File(newest.parentFile, romBase).exists()) continue
            val target = File(newest.parentFile, romBase)
            if (newest.renameTo(target)) {
                // Files keep whatever follows the old folder name. For example, folder foo with
                // ROM bar turns foo.pal into bar.pal inside the renamed folder.
                target.listFiles(NamePrefixFilter(newest))?.forEach { file ->
                    file.renameTo(File(target, romBase + file.name.removePrefix(newest.name)))
                }
                logRom("$kind ${newest.name} -> $romBase")
            }
        }

        val extracted = withContext(Dispatchers.IO) { manager.extractScript(table) }
        // Without a freshly extracted script there is nothing to patch.
        if (!extracted) {
            logRom("script extract failed")
            return
        }
        // The script sits next to the table, with the table's last extension replaced by .vbs.
        val script = File(table.path.substringBeforeLast('.') + ".vbs")
        // ISO-8859-1 maps every byte to one char and back, so non-UTF-8 script bytes survive the
        // read and write round trip.
        val charset = Charsets.ISO_8859_1
        val original = script.readText(charset)
        // The match is case-insensitive and covers the cGameName assignment, from the opening
        // quote through the closing quote. Each match is replaced by the string the lambda
        // returns.
        val updated = Regex("(?i)(cGameName\\s*=\\s*\")[^\"]*(\")").replace(original) { match ->
            app.profile.DispatchFunction(28, rom).invoke(t6.f_2(match)) as String
        }
        logRom("rom=${rom.name} vbs=${script.path} changed=${updated != original}")
        // An unchanged script is not rewritten.
        if (updated != original) {
            script.writeText(updated, charset)
        }
    }

    companion object {
        private const val TAG = "TypefaceCompatApi29Impl"

        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var low = 0
            var high = bytes.size - 1
            while (low < high) {
                // Back up to the start of the line holding the midpoint.
                var mid = (low + high) / 2
                // mid can stop at -1, which makes the first line start at byte 0.
                while (mid > -1 && bytes[mid] != '\n'.code.toByte()) mid--
                val lineStart = mid + 1
                var lineLength = 1
                while (bytes[lineStart + lineLength] != '\n'.code.toByte()) lineLength++
                val lineEnd = lineStart + lineLength

                // Compare the labels, joined by '.', with the line.
                var currentLabel = labelIndex
                var expectDot = false
                // labelByte and lineByte advance together, except that the dot between labels
                // takes no byte from the current label.
                var labelByte = 0
                var lineByte = 0
                var compareResult: Int
                while (true) {
                    val expected: Int
                    if (expectDot) {
                        expected = '.'.code
                        expectDot = false
                    } else {
                        // Bytes are compared as unsigned values, so bytes 0x80 and above sort
                        // after ASCII.
                        expected = labels[currentLabel][labelByte].toInt() and 0xff
                    }
                    val actual = bytes[lineStart + lineByte].toInt() and 0xff
                    compareResult = expected - actual
                    if (compareResult != 0) break
                    lineByte++
                    labelByte++
                    if (lineByte == lineLength) break
                    if (labels[currentLabel].size == labelByte) {
                        if (currentLabel == labels.size - 1) break
                        currentLabel++
                        labelByte = -1
                        expectDot = true
                    }
                }

                if (compareResult < 0) {
                    // A negative result means the target sorts before this line, so the search
                    // continues in the lower range.
                    high = mid
                } else if (compareResult > 0) {
                    // The search resumes just past this line's newline.
                    low = lineEnd + 1
                } else {
                    // Equal prefixes are settled by length: whichever side has bytes left sorts
                    // after the other.
                    val lineBytesLeft = lineLength - lineByte
                    var labelBytesLeft = labels[currentLabel].size - labelByte
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    if (labelBytesLeft < lineBytesLeft) {
                        high = mid
                    } else if (labelBytesLeft > lineBytesLeft) {
                        low = lineEnd + 1
                    } else {
                        return String(bytes, lineStart, lineLength, StandardCharsets.UTF_8)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun scheduleTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call creates the head sentinel and starts a daemon watchdog thread, so the
            // thread never keeps the process alive.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                val watchdog = WatchdogThread("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // With both a timeout and a deadline, the earlier one wins. A 5 s timeout against
                // a deadline 3 s away gives now + 3 s.
                node.timeoutAt = minOf(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                if (!hasDeadline) {
                    // A node needs either a timeout or a deadline to be queued.
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }
            // Insert the node so the queue stays sorted by remaining time.
            val remainingNanos = node.timeoutAt - now
            var previous = TimeoutNode.head!!
            var next: TimeoutNode?
            while (true) {
                next = previous.next
                // Comparing offsets from now, not raw timeoutAt values, keeps the order correct
                // even if nanoTime wraps. The strict < places a new node after existing ones with
                // equal time.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                previous = next
            }
            node.next = next
            previous.next = node
            // Only a new front node changes how long the watchdog should wait, so only then is it
            // woken.
            if (previous === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }

        @JvmStatic
        fun keepPath(path: FsPath): Boolean {
            var name = path.bytes
            var lastSlash = name.lastIndexOf(SLASH)
            if (lastSlash == -1) {
                lastSlash = path.bytes.lastIndexOf(BACKSLASH)
            }
            if (lastSlash != -1) {
                // name becomes the last path segment, split at '/', or at a backslash if the path
                // has no '/'.
                name = name.substring(lastSlash + 1)
            } else if (path.volumeLetter != null && name.size == 2) {
                // A bare volume such as a drive letter and colon has no file name, so it is kept.
                name = ByteSeq.EMPTY
            }
            // Compiled class files are left out.
            return !name.utf8().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): TimeoutNode? {
            // Only the front node is examined, because the list is sorted by expiry.
            val node = TimeoutNode.head!!.next
            if (node == null) {
                // Nothing queued: wait, and hand back the head if the queue stayed idle.
                val startNanos = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                if (TimeoutNode.head!!.next == null &&
                    System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos
                ) {
                    // Returning the head sentinel tells the caller the queue stayed empty for the
                    // whole idle period. A null return means the caller should check again.
                    return TimeoutNode.head
                }
                return null
            }
            val waitNanos = node.timeoutAt - System.nanoTime()
            if (waitNanos > 0L) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // The node is not due yet. After the wait, null is returned so the caller rechecks
                // the queue, which may have changed.
                return null
            }
            TimeoutNode.head!!.next = node.next
            node.next = null
            // The expired node is unlinked and marked with state 2 before being handed back.
            node.state = 2
            return node
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteSeq {
            // An odd length is rejected with IllegalArgumentException.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val high = decodeHexDigit(hex[i * 2]) shl 4
                // Each pair of hex digits forms one byte, with the first digit as the high nibble.
                // For example, "1f" gives 0x10 + 0xf = 31.
                result[i] = (decodeHexDigit(hex[i * 2 + 1]) + high).toByte()
            }
            return ByteSeq(result)
        }

        @JvmStatic
        fun String.encodeUtf8(): ByteSeq {
            val bytes = ByteSeq(toByteArray(Charsets.UTF_8))
            // The source string is kept on the result alongside its bytes.
            bytes.cachedText = this
            return bytes
        }

        @RequiresApi(Build.VERSION_CODES.Q)
        @JvmStatic
        fun findBestFont(family: FontFamily, style: Int): Font {
            val desired = FontStyle(
                if ((style and Typeface.BOLD) != 0) FontStyle.FONT_WEIGHT_BOLD else FontStyle.FONT_WEIGHT_NORMAL,
                if ((style and Typeface.ITALIC) != 0) FontStyle.FONT_SLANT_ITALIC
                else FontStyle.FONT_SLANT_UPRIGHT,
            )

            var best = family.getFont(0)
            var bestDistance = matchScore(desired, best.style)
            for (i in 1 until family.size) {
                val current = family.getFont(i)
                val d = matchScore(desired, current.style)
                // The strict < keeps the earliest font among equally good matches.
                if (d < bestDistance) {
                    best = current
                    bestDistance = d
                }
            }
            return best
        }

        @JvmStatic
        fun fileTypeOf(file: File): FileType {
            // Files without an extension are treated as TXT, as are extensions matching no known
            // FileType.
            val extension = file.extension.takeIf { it.isNotEmpty() }?.lowercase(Locale.ROOT)
                ?: return FileType.TXT
            return FileType.all.firstOrNull { it.extension.equals(extension, ignoreCase = true) }
                ?: FileType.TXT
        }

        @JvmStatic
        fun String.toPath(): FsPath {
            val buffer = Buffer()
            buffer.writeUtf8(this)
            // The string is written as UTF-8 into an okio Buffer, which bufferToPath then parses.
            return bufferToPath(buffer, false)
        }

        @JvmStatic
        fun pathOf(file: File): FsPath = file.toString().toPath()

        @RequiresApi(Build.VERSION_CODES.Q)
        @JvmStatic
        fun buildFontFamily(
            fonts: Array<FontInfo>,
            resolver: ContentResolver,
        ): FontFamily? {
            var builder: FontFamily.Builder? = null
            for (font in fonts) {
                try {
                    // Each font is opened read-only, and use closes the descriptor once the Font
                    // is built. A null descriptor skips that font.
                    resolver.openFileDescriptor(font.uri, "r", null).use { file ->
                        if (file == null) return@use
                        val platform = Font.Builder(file)
                            .setWeight(font.weight)
                            .setSlant(if (font.isItalic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.ttcIndex)
                            .build()
                        // The builder is created from the first font that loads. If none load, the
                        // method returns null.
                        if (builder == null) builder = FontFamily.Builder(platform)
                        else builder.addFont(platform)
                    }
                } catch (e: IOException) {
                    // An IOException for one font only skips that font. Other exceptions propagate
                    // to the caller.
                    Log.w(TAG, "Font load failed", e)
                }
            }
            return builder?.build()
        }

        @RequiresApi(Build.VERSION_CODES.Q)
        @JvmStatic
        fun matchScore(desired: FontStyle, actual: FontStyle): Int {
            val weight = kotlin.math.abs(desired.weight - actual.weight)
            // A slant mismatch costs 2, the same as a 200 weight difference.
            val slant = if (desired.slant == actual.slant) 0 else 2
            // Integer division drops differences under 100. For example, desired 700 italic
            // against actual 400 upright scores 3 + 2 = 5, while 700 upright scores 2.
            return weight / 100 + slant
        }

        @JvmStatic
        fun logRom(message: String) {
            // Every message is logged at INFO with the "useNewestRom: " prefix.
            Logger.log("useNewestRom: ", message, PriroRelLogLevel.INFO)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendTypeExtension(file: File): File {
            val header = ByteArray(4)
            // Up to four header bytes are read for the signature check.
            FileInputStream(file).use { it.read(header) }
            // Files starting with the archive signature are zips, anything else a table.
            val extension = if (header.contentEquals(TableInstaller.zipSignature)) "zip" else "vpx"
            val renamed = File(file.parentFile, file.name + "." + extension)
            file.renameTo(renamed)
            // The returned File points at the new name, with either zip or vpx appended to the old
            // name.
            return renamed
        }
    }
}
