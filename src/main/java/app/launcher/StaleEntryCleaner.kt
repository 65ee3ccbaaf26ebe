/*
 * Resets every entry that has a transient install state: deletes the table its linked id names, if
 * TableManager finds one, then sets the entry back to IDLE with no link.
 */
package app.launcher

import app.install.InstallStateStore
import app.install.InstallStatus
import kotlinx.coroutines.CoroutineScope
import org.prirorel.app.Table
import org.prirorel.app.TableManager

internal class StaleEntryCleaner(private val store: InstallStateStore) {
    suspend fun run(scope: CoroutineScope) {
        // Throws before any state changes when no TableManager exists.
        val manager: TableManager = TableManager.instance ?: throw IllegalStateException("TableManager not initialized")
        for (entry in store.stateHolder.transientStates.value.keys) {
            val id = store.linkedEntryId(entry)
            val zipName: Table? = id?.let { fileName -> manager.findTable(fileName) }
            if (zipName != null) {
                manager.deleteTable(zipName)
            }
            // Runs even when nothing was linked or found, so each entry ends IDLE.
            store.setState(entry, InstallStatus.IDLE, null)
        }
    }
}
