package app.launcher

import android.app.Activity
import android.content.Context
import app.callbacks.DispatchFunction
import app.widgets.f2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import y0.a1_2
import y0.p_2
import y0.t0

/**
 * The upload screen, composed when built: a top bar ("Add a machine", Back) over the [UploadForm],
 * whose fields, choices, progress and status it keeps across compositions. The passcode starts as
 * the saved one; Add is enabled once a table file is chosen and the name and passcode are filled;
 * a finished upload clears the form for the next machine.
 */
class UploadContent(changed: Int, composer: p_2) {
    init {
        val context = composer.j(m2.o0_2.b) as Context
        val name = remember(composer) { t0("") }
        val manufacturer = remember(composer) { t0("") }
        val year = remember(composer) { t0("") }
        val key = remember(composer) {
            t0(context.getSharedPreferences("almerex", Context.MODE_PRIVATE).getString("upload_key", null) ?: "")
        }
        val dmdStrip = remember(composer) { t0(false) }
        val table = remember(composer) { t0<UriEntry?>(null) }
        val romZip = remember(composer) { t0<UriEntry?>(null) }
        val soundPack = remember(composer) { t0<UriEntry?>(null) }
        val colorization = remember(composer) { t0<UriEntry?>(null) }
        val busy = remember(composer) { t0(false) }
        val usedBytes = remember(composer) { a1_2(0L) }
        val totalBytes = remember(composer) { a1_2(1L) }
        val uploadJob = remember(composer) { t0<Job?>(null) }
        val status = remember(composer) { t0<String?>(null) }
        val scope = remember(composer) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
        val onDone = remember(composer) {
            {
                name.value = ""
                manufacturer.value = ""
                year.value = ""
                dmdStrip.value = false
                table.value = null
                romZip.value = null
                soundPack.value = null
                colorization.value = null
            }
        }
        val onBack = remember(composer) { { (context as? Activity)?.finish(); Unit } }
        val backIcon: (Any?, Any?) -> Any? = { c, _ -> DispatchFunction(17).invoke(c, 0) }
        val navigation: (Any?, Any?) -> Any? = { c, _ ->
            f2_2.e(onBack, null, true, null, null, backIcon, c, 0, 0)
        }
        v0.n_2.b(DispatchFunction(16), null, navigation, null, 0f, null, null, composer, 0, 0)
        val enabled = !busy.value && table.value != null && name.value.isNotBlank() && key.value.isNotBlank()
        UploadForm(context, scope, onDone, enabled, name, busy, manufacturer, year, key, dmdStrip, table, romZip,
            soundPack, colorization, usedBytes, totalBytes, uploadJob, status).invoke(z.z0_2(), composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> remember(composer: p_2, create: () -> T): T {
        val value = composer.L()
        if (value !== y0.l_2.a) return value as T
        return create().also { composer.h0(it) }
    }
}
