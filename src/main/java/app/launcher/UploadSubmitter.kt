/*
 * Turns the current form state into an upload when the Add button is pressed. It resets status and
 * progress, saves the key to preferences, and builds a parameter map and a file list. It then
 * launches an UploadJob in the given scope and stores its Job so the form's cancel button can
 * reach it.
 */
package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.upload.UploadFile as FileItem
import y0.a1_2
import y0.t0

class UploadSubmitter(
    val context: Context,
    val scope: CoroutineScope,
    val message: t0<String?>,
    val uploading: t0<Boolean>,
    val usedBytes: a1_2,
    val totalBytes: a1_2,
    val keyText: t0<String>,
    val nameText: t0<String>,
    val manufacturerText: t0<String>,
    val yearText: t0<String>,
    val dmdStrip: t0<Boolean>,
    val tableChoice: t0<UriEntry?>,
    val romZipChoice: t0<UriEntry?>,
    val altSoundChoice: t0<UriEntry?>,
    val colorizationChoice: t0<UriEntry?>,
    val onDone: () -> Unit,
    val resultState: t0<Job?>,
) : Function0<Unit> {
    override fun invoke() {
        message.value = null
        uploading.value = true
        usedBytes.h(0L)
        // The total starts at 1 rather than 0, so the form's progress fraction is 0/1 = 0 instead
        // of a division by zero.
        totalBytes.h(1L)
        // The key is saved before the upload starts, so it is kept even if the upload fails.
        context.getSharedPreferences("almerex", Context.MODE_PRIVATE)
            .edit()
            .putString("upload_key", keyText.value)
            .apply()
        // The name and manufacturer are trimmed, while the key and year are sent exactly as typed.
        // A LinkedHashMap keeps these parameters in insertion order.
        val params: LinkedHashMap<String, String?> = linkedMapOf<String, String?>(
            "action" to "add",
            "key" to keyText.value,
            "name" to nameText.value.trim(),
            "manufacturer" to manufacturerText.value.trim(),
            "year" to yearText.value,
            "dmdStrip" to if (dmdStrip.value) "1" else "0",
        )
        val fileList: ArrayList<FileItem> = ArrayList()
        // Slots with no chosen file are skipped, so the list can hold anywhere from zero to four
        // files, in table, romzip, altsound, colorization order.
        listOf<Pair<String, UriEntry?>>(
            "table" to tableChoice.value,
            "romzip" to romZipChoice.value,
            "altsound" to altSoundChoice.value,
            "colorization" to colorizationChoice.value,
        )
            .forEach { (slotName: String, entry: UriEntry?) ->
                entry?.let {
                    // Each file's stream is opened through the content resolver only when its
                    // lambda is called, not while the list is being built.
                    fileList.add(
                        FileItem(
                            slotName,
                            entry.displayName,
                            entry.size,
                            { context.contentResolver.openInputStream(entry.uri) },
                        ),
                    )
                }
            }
        // The Job is stored right away so the cancel button in the form can cancel it while it
        // runs.
        resultState.value = scope.launch {
            UploadJob(
                params = params,
                files = fileList,
                onDone = onDone,
                usedBytes = usedBytes,
                totalBytes = totalBytes,
                uploading = uploading,
                nameText = nameText,
                message = message,
            ).run()
        }
    }
}
