/*
 * Draws the upload form as a content lambda that receives padding: a scrolling column of four text
 * fields, a row with the DMD strip switch, four file-picker rows and a hint, then either a
 * progress bar with a cancel button while busy or an add button otherwise, and finally any status
 * line. Every input reads and writes the state holders passed to the constructor, and every field
 * and picker is disabled while busy is true. The add button runs an UploadSubmitter, which
 * launches an UploadJob. That job writes the byte counters, busy flag and status back into the
 * same holders, which the next call here reads again.
 */
package app.launcher

import android.content.Context
import app.shell.u_2
import app.ui.handlers.u0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.widgets.a4_2
import app.widgets.d0_2
import app.widgets.d2_2
import app.widgets.e0_2
import app.widgets.f2_2
import app.widgets.i4_2
import app.widgets.j4_2
import app.widgets.u1_2
import app.widgets.v3_2
import y0.a1_2
import y0.p_2
import y0.t0
import z.f1_2
import z.j1_2
import z.r0_2
import z.z0_2

/**
 * Implementing Function3 lets an instance stand in for a lambda that takes padding, the composer
 * and a changed-flags Int. It holds every state holder the form uses, and the same holders are
 * passed on to UploadSubmitter.
 */
class UploadForm(
    val context: Context,
    val scope: CoroutineScope,
    val onDone: () -> Unit,
    val isEnabled: Boolean,
    val nameText: t0<String>,
    val busy: t0<Boolean>,
    val manufacturerText: t0<String>,
    val yearText: t0<String>,
    val keyText: t0<String>,
    val dmdStrip: t0<Boolean>,
    val tableChoice: t0<UriEntry?>,
    val romZipChoice: t0<UriEntry?>,
    val soundPackChoice: t0<UriEntry?>,
    val colorizationChoice: t0<UriEntry?>,
    val usedBytes: a1_2,
    val totalBytes: a1_2,
    val uploadJob: t0<Job?>,
    val statusText: t0<String?>,
) : Function3<z0_2, p_2, Int, Unit> {
    override fun invoke(pad: z0_2, composer: p_2, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // The 6 mask is filled in only when the caller left it empty, with 4 or 2 chosen by
            // composer.f(pad). For example, changed = 0 with f returning true gives dirty = 4.
            dirty = dirty or if (composer.f(pad)) 4 else 2
        }
        // The second argument is false only when the masked bits equal 18. With dirty = 4, 4 and
        // 0x13 is 0, so it is true. With changed = 18, the 6-mask step is skipped and 18 and 0x13
        // is 18, so it is false.
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = m1.n_2.a
            // Scrollable column laid out inside the scaffold padding
            val columnModifier = t.k_2.o(z.b_2.n(z.b_2.m(modifier, pad), 16), t.k_2.l(composer))
            val columnMeasurePolicy = z.t_2.a(z.h_2.g(12), m1.c_2.o, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocalMap = composer.l()
            val columnMaterialized = m1.a.c(columnModifier, composer)
            val nodeFactory = l2.f_2.b
            // composer.S picks between composer.k(nodeFactory) and composer.k0(). The five l2.f_2
            // setters that follow are kept in locals so the row below applies them in the same
            // order.
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = l2.f_2.e
            y0.q_2.z(columnMeasurePolicy, setMeasurePolicy, composer)
            val setLocalMap = l2.f_2.d
            y0.q_2.z(columnLocalMap, setLocalMap, composer)
            val setCompositeKeyHash = l2.f_2.f
            y0.q_2.q(composer, columnHash, setCompositeKeyHash)
            val updateKeyHash = l2.f_2.g
            y0.q_2.v(composer, updateKeyHash)
            val setModifier = l2.f_2.c
            y0.q_2.z(columnMaterialized, setModifier, composer)

            // Each callback below is built only when composer.L() returns the same object as
            // empty, and is then handed to composer.h0. It writes through the state holder rather
            // than capturing the current text.
            val name = nameText.value
            val nameModifier = j1_2.b(modifier, 1.0f)
            // Every field and picker takes !busy.value, so nothing can be edited while an upload
            // runs.
            val nameEnabled = !busy.value
            var onName: Any? = composer.L()
            val empty = y0.l_2.a
            if (onName === empty) {
                onName = { value: String -> nameText.value = value }
                composer.h0(onName)
            }
            @Suppress("UNCHECKED_CAST")
            u1_2.a(name, onName as (String) -> Unit, nameModifier, nameEnabled, null, UploadComposables.nameLabel, null,
                null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257456)

            val manufacturer = manufacturerText.value
            val manufacturerModifier = j1_2.b(modifier, 1.0f)
            val manufacturerEnabled = !busy.value
            var onManufacturer: Any? = composer.L()
            if (onManufacturer === empty) {
                onManufacturer = { value: String -> manufacturerText.value = value }
                composer.h0(onManufacturer)
            }
            @Suppress("UNCHECKED_CAST")
            u1_2.a(manufacturer, onManufacturer as (String) -> Unit, manufacturerModifier, manufacturerEnabled, null,
                UploadComposables.manufacturerLabel, null, null, null, true, 0, 0, null, null, composer, 1573296,
                12582912, 8257456)

            val year = yearText.value
            val yearModifier = j1_2.b(modifier, 1.0f)
            val yearEnabled = !busy.value
            val yearKeyboard = u0_2(3, 123)
            var onYear: Any? = composer.L()
            if (onYear === empty) {
                // Only input of up to four digits is accepted, and anything else is dropped so the
                // field keeps its old text. For example, "1987" is stored and "19a7" is ignored.
                // The empty string passes both tests, so the field can be cleared.
                onYear = { s: String -> if (s.length <= 4 && s.all { it.isDigit() }) yearText.value = s }
                composer.h0(onYear)
            }
            @Suppress("UNCHECKED_CAST")
            u1_2.a(year, onYear as (String) -> Unit, yearModifier, yearEnabled, null, UploadComposables.yearLabel, null,
                yearKeyboard, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8224688)

            val key = keyText.value
            val keyModifier = j1_2.b(modifier, 1.0f)
            val keyEnabled = !busy.value
            // Only the key field gets this transformation object. Its value is also written to
            // preferences by UploadSubmitter when Add is pressed.
            val keyTransformation = u_2()
            val keyKeyboard = u0_2(7, 123)
            var onKey: Any? = composer.L()
            if (onKey === empty) {
                onKey = { value: String -> keyText.value = value }
                composer.h0(onKey)
            }
            @Suppress("UNCHECKED_CAST")
            u1_2.a(key, onKey as (String) -> Unit, keyModifier, keyEnabled, null, UploadComposables.keyLabel,
                keyTransformation, keyKeyboard, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8208304)

            // Row with the DMD strip hint and its switch
            val rowModifier = j1_2.b(modifier, 1.0f)
            val rowMeasurePolicy = f1_2.a(z.h_2.f, m1.c_2.n, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocalMap = composer.l()
            val rowMaterialized = m1.a.c(rowModifier, composer)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            // The row node is configured with the same setters and in the same order as the column
            // above.
            y0.q_2.z(rowMeasurePolicy, setMeasurePolicy, composer)
            y0.q_2.z(rowLocalMap, setLocalMap, composer)
            y0.q_2.q(composer, rowHash, setCompositeKeyHash)
            y0.q_2.v(composer, updateKeyHash)
            y0.q_2.z(rowMaterialized, setModifier, composer)
            if (!(1.0f > 0.0)) {
                a0.a.a("invalid weight; must be greater than zero")
            }
            val weight = r0_2(1.0f, true)
            val typography = j4_2.a
            a4_2.b("Use the DMD strip (turn on only if the table's own display looks squashed)", weight, 0L, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, (composer.j(typography) as i4_2).k, composer, 6, 131068)
            // The switch writes dmdStrip directly, and UploadSubmitter later sends it as "1" or
            // "0".
            val dmd = dmdStrip.value
            var onDmd: Any? = composer.L()
            if (onDmd === empty) {
                onDmd = { value: Boolean -> dmdStrip.value = value }
                composer.h0(onDmd)
            }
            @Suppress("UNCHECKED_CAST")
            v3_2.a(dmd, onDmd as (Boolean) -> Unit, null, !busy.value, null, composer, 48, 108)
            // This composer.p(true) is paired with the row opened above, so the following items go
            // back into the column.
            composer.p(true)
            f2_2.d(null, 0.0f, 0L, composer, 0)

            val table = tableChoice.value
            val tableEnabled = !busy.value
            var onTable: Any? = composer.L()
            if (onTable === empty) {
                onTable = { value: UriEntry? -> tableChoice.value = value }
                composer.h0(onTable)
            }
            // Only the Table row passes false as the third argument; the other three pickers pass
            // true.
            @Suppress("UNCHECKED_CAST")
            UploadComposables.filePickerRow("Table", table, false, tableEnabled, onTable as (UriEntry?) -> Unit,
                composer, 24966)

            val romZip = romZipChoice.value
            val romZipEnabled = !busy.value
            var onRomZip: Any? = composer.L()
            if (onRomZip === empty) {
                onRomZip = { value: UriEntry? -> romZipChoice.value = value }
                composer.h0(onRomZip)
            }
            @Suppress("UNCHECKED_CAST")
            UploadComposables.filePickerRow("ROM zip", romZip, true, romZipEnabled, onRomZip as (UriEntry?) -> Unit,
                composer, 24966)

            val soundPack = soundPackChoice.value
            val soundPackEnabled = !busy.value
            var onSoundPack: Any? = composer.L()
            if (onSoundPack === empty) {
                onSoundPack = { value: UriEntry? -> soundPackChoice.value = value }
                composer.h0(onSoundPack)
            }
            @Suppress("UNCHECKED_CAST")
            UploadComposables.filePickerRow("Sound pack", soundPack, true, soundPackEnabled,
                onSoundPack as (UriEntry?) -> Unit, composer, 24966)

            val colorization = colorizationChoice.value
            val colorizationEnabled = !busy.value
            var onColorization: Any? = composer.L()
            if (onColorization === empty) {
                onColorization = { value: UriEntry? -> colorizationChoice.value = value }
                composer.h0(onColorization)
            }
            @Suppress("UNCHECKED_CAST")
            UploadComposables.filePickerRow("Colorization", colorization, true, colorizationEnabled,
                onColorization as (UriEntry?) -> Unit, composer, 24966)

            a4_2.b("Big files: use Wi-Fi. ROM-based tables need a ROM zip; original tables do not.", null, 0L, 0L, null,
                0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as i4_2).l, composer, 6, 131070)

            // busy is set true by UploadSubmitter and reset in UploadJob's finally block, so these
            // two branches swap when an upload starts and when it ends.
            if (busy.value) {
                // While uploading: progress bar, byte counter and cancel button
                composer.W(2106719804)
                var progress: Any? = composer.L()
                if (progress === empty) {
                    // The lambda reads both counters each time it runs. UploadSubmitter sets the
                    // total to 1 before starting, so the first value is 0/1 = 0. For example,
                    // 5,242,880 of 10,485,760 bytes gives 0.5.
                    progress = { usedBytes.g().toFloat() / totalBytes.g().toFloat() }
                    composer.h0(progress)
                }
                @Suppress("UNCHECKED_CAST")
                d2_2.b(progress as () -> Float, j1_2.b(modifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 54, 124)
                // Dividing by 1,048,576 (1024 × 1024) turns bytes into megabytes, so 5,242,880 of
                // 10,485,760 prints as "5.0 / 10.0 MB".
                a4_2.b(String.format("%.1f / %.1f MB", usedBytes.g() / 1.048576E06, totalBytes.g() / 1.048576E06),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as i4_2).l, composer, 0,
                    131070)
                var onCancel: Any? = composer.L()
                if (onCancel === empty) {
                    // This cancels the Job that UploadSubmitter stored; if no job is stored,
                    // nothing happens. Cancelling still runs UploadJob's finally block, which
                    // clears busy.
                    onCancel = { uploadJob.value?.cancel(null) }
                    composer.h0(onCancel)
                }
                @Suppress("UNCHECKED_CAST")
                f2_2.g(onCancel as () -> Unit, null, false, null, null, null, null, UploadComposables.cancelButtonContent,
                    composer, 805306374, 510)
                composer.p(false)
            } else {
                composer.W(-1317504285)
                val ctx = context
                val contextChanged = composer.h(ctx)
                val coroutineScope = scope
                val scopeChanged = contextChanged or composer.h(coroutineScope)
                val done = onDone
                val invalid = scopeChanged or composer.f(done)
                var onAdd: Any? = composer.L()
                // The submitter is rebuilt when composer.h(ctx), composer.h(scope) or
                // composer.f(done) returns true, or when nothing has been stored yet. Changes to
                // the state holders are not checked.
                if (invalid || onAdd === empty) {
                    // The arguments are positional, so soundPackChoice fills the submitter's
                    // altSoundChoice and is uploaded under the "altsound" slot.
                    val submitter = UploadSubmitter(ctx, coroutineScope, statusText, busy, usedBytes, totalBytes, keyText,
                        nameText, manufacturerText, yearText, dmdStrip, tableChoice, romZipChoice, soundPackChoice,
                        colorizationChoice, done, uploadJob)
                    composer.h0(submitter)
                    onAdd = submitter
                }
                @Suppress("UNCHECKED_CAST")
                f2_2.b(onAdd as () -> Unit, null, isEnabled, null, null, null, null, null,
                    UploadComposables.addButtonContent, composer, 805306368, 506)
                composer.p(false)
            }

            val status = statusText.value
            // A null status shows no text, but still emits its own composer.W key.
            if (status == null) {
                composer.W(2107129220)
            } else {
                composer.W(2107129221)
                val color: Long
                // UploadJob's success message begins with "Added", so this prefix picks one theme
                // colour (a) for success and another (w) for every other message, such as failure
                // text.
                if (status.startsWith("Added")) {
                    composer.W(847848714)
                    color = (composer.j(e0_2.a) as d0_2).a
                } else {
                    composer.W(847849960)
                    color = (composer.j(e0_2.a) as d0_2).w
                }
                composer.p(false)
                a4_2.b(status, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262138)
            }
            composer.p(false)
            composer.p(true)
        } else {
            // When composer.O returns false, the whole body is skipped and only composer.R() is
            // called.
            composer.R()
        }
    }
}
