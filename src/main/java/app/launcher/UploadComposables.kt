package app.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import app.widgets.a4_2
import app.widgets.f2_2
import y0.p_2

/** The upload form's labels, buttons and file picker rows. */
object UploadComposables {
    val nameLabel = label("Name")
    val manufacturerLabel = label("Manufacturer")
    val yearLabel = label("Year")
    val keyLabel = label("Passcode")
    val cancelButtonContent = label("Cancel")
    val addButtonContent = label("Add")

    /** Request codes of the pickers waiting for a document, with what to do with it. */
    private val pending = HashMap<Int, (UriEntry?) -> Unit>()
    private var nextRequest = 0x5500

    /**
     * A file slot: its [label] and the chosen file (or "none"), a Choose button that opens the
     * system document picker, and, for an [optional] slot holding a file, a Clear button.
     */
    internal fun filePickerRow(
        label: String,
        choice: UriEntry?,
        optional: Boolean,
        enabled: Boolean,
        onPick: (UriEntry?) -> Unit,
        composer: p_2,
        changed: Int,
    ) {
        val context = composer.j(m2.o0_2.b) as Context
        val chosen = choice?.let { it.displayName ?: it.uri.lastPathSegment ?: "file" }
            ?: if (optional) "none (optional)" else "none"
        a4_2.b("$label: $chosen", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
        f2_2.g({ choose(context, onPick) }, null, enabled, null, null, null, null, label("Choose"), composer, 0, 0)
        if (optional && choice != null) {
            f2_2.h({ onPick(null) }, null, enabled, null, null, null, label("Clear"), composer, 0, 0)
        }
    }

    /** Opens the document picker; the activity hands its result to [onActivityResult]. */
    private fun choose(context: Context, onPick: (UriEntry?) -> Unit) {
        val activity = context as? Activity ?: return
        val request = synchronized(pending) { (nextRequest++).also { pending[it] = onPick } }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        activity.startActivityForResult(intent, request)
    }

    /** Gives a picked document to the row that asked for it; false when [requestCode] is not a picker's. */
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val onPick = synchronized(pending) { pending.remove(requestCode) } ?: return false
        val uri = data?.data
        if (resultCode == Activity.RESULT_OK && uri != null) onPick(entryFor(context, uri))
        return true
    }

    /** The document's display name and size, as the content provider reports them. */
    internal fun entryFor(context: Context, uri: Uri): UriEntry {
        var name: String? = null
        var size = -1L
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameColumn >= 0 && !cursor.isNull(nameColumn)) name = cursor.getString(nameColumn)
                if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) size = cursor.getLong(sizeColumn)
            }
        }
        if (uri.scheme == "file") {
            val file = java.io.File(uri.path ?: "")
            if (name == null) name = file.name
            if (size < 0) size = file.length()
        }
        return UriEntry(uri, name, size)
    }

    private fun label(text: String): (Any?, Any?) -> Any? = { composer, _ ->
        a4_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
        Unit
    }
}
