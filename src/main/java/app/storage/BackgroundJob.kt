/*
 * Implements a suspend function of a coroutine scope that performs one small task chosen by an
 * integer code, casting the single payload to the type that code expects. Codes 0 to 8 cover cache
 * maintenance, a progress callback, logging, a one-time start of an app state, running a callback,
 * opening a text classification session, deleting a preferences file, marking an install as
 * crashed and completing progress. Any other code goes to the table view model. Only code 5
 * returns a value; every other path returns Unit.
 */
package app.storage

import android.content.Context
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.lifecycle.viewModelScope
import app.install.InstallStatus
import app.install.InstallStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.blackholeSink
import okio.buffer
import org.prirorel.app.NativeBridge
import org.prirorel.app.PriroRelActivity
import progress.ProgressState
import tablelist.TableViewModel
import app.text.selection.TextClassificationHelper
import textclassification.TextClassificationSection
import java.io.IOException

/**
 * Runs one of several small coroutine tasks on [payload]; [scopeId] selects which one.
 */
class BackgroundJob(
    val payload: Any,
    val scopeId: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is never read, and a payload of the wrong type for the code fails with a
     * ClassCastException.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        when (scopeId) {
            0 -> {
                val c = payload as DiskLruCache
                synchronized(c) {
                    // Maintenance runs only on an initialized, open cache, and all of it happens
                    // while holding the cache's lock, the same lock Editor takes.
                    if (c.initialized && !c.closed) {
                        try {
                            c.trimToSize()
                        } catch (e: IOException) {
                            c.trimFailed = true
                        }
                        try {
                            // A failed trim is recorded but does not skip this check: with size
                            // 1999 the journal is left alone, and with size 2000 it is rebuilt.
                            if (c.size >= 2000) {
                                c.rebuildJournal()
                            }
                        } catch (e: IOException) {
                            c.rebuildFailed = true
                            // After a failed rebuild, further journal writes go to a sink that
                            // discards them.
                            c.journal = blackholeSink().buffer()
                        }
                    }
                }
            }
            1 -> {
                val onProgress = payload as (Int, String) -> Unit
                onProgress(20, "Copying file")
            }
            2 -> NativeBridge.log("Import failed: ${(payload as Exception).message}")
            3 -> {
                val s = payload as PriroRelActivity
                val state = s.appState()
                // Checking and then setting launched before the launch keeps later runs of this
                // job from starting the same state again.
                if (!state.launched) {
                    state.launched = true
                    state.viewModelScope.launch { state.start() }
                }
            }
            4 -> (payload as () -> Unit)()
            5 -> {
                val h = payload as TextClassificationHelper
                val textClassifierAvailable = h.context
                val s = h.settings
                val tcm = textClassifierAvailable.getSystemService(TextClassificationManager::class.java)
                // Maps the helper's section to the matching widget type; the when covers both
                // sections, so no else branch is needed.
                val scope = when (s) {
                    TextClassificationSection.EDIT_TEXT -> TextClassifier.WIDGET_TYPE_EDITTEXT
                    TextClassificationSection.TEXT_VIEW -> TextClassifier.WIDGET_TYPE_TEXTVIEW
                }
                // The new session is stored on the helper and also returned as this job's result,
                // and a null manager throws here.
                return tcm!!.createTextClassificationSession(
                    TextClassificationContext.Builder(textClassifierAvailable.packageName, scope).build()
                ).also { h.textClassifier = it }
            }
            6 -> {
                val appContext = payload as Context
                appContext.deleteSharedPreferences("almerex_credentials")
            }
            7 -> {
                val store = payload as InstallStateStore
                var tableUuid: String? = null
                // The active uuid is read under the store's lock, and the entry is then read again
                // under a second lock, so its status comes from the state as it is at that moment.
                synchronized(store) {
                    tableUuid = store.state.activeTableUuid
                }
                tableUuid?.let { uuid ->
                    synchronized(store) {
                        val entry = store.state.entries[uuid]
                        // Only an entry still marked ready is changed to CRASHED, and other
                        // statuses or a missing entry are left as they are, but the active uuid is
                        // cleared in every case where one was set.
                        if (entry?.status == "ready") {
                            store.updateEntry(uuid, InstallStatus.CRASHED, null)
                        }
                    }
                    store.setActiveTableUuid(null)
                }
            }
            8 -> {
                val cur = payload as ProgressState
                cur.setProgress(1f)
            }
            else -> {
                (payload as TableViewModel).throwModelUninitialized()
            }
        }
        return Unit
    }
}
