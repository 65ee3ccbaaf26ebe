package app.launcher

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.prirorel.app.Table
import org.prirorel.app.TableManager
import app.install.InstallProgress
import app.install.InstallStateStore
import app.install.InstallStatus
import catalog.Catalog
import java.util.regex.Pattern

internal class TableSyncCoroutine(
    private val store: InstallStateStore,
    private val listFlow: MutableState<List<Table>>,
    private val tablesFlow: MutableState<Catalog?>,
) {
    suspend fun run(scope: CoroutineScope) {
        // If there is no manager, the pass ends quietly instead of throwing.
        val manager: TableManager = runCatching {
            TableManager.instance ?: throw IllegalStateException("TableManager not initialized")
        }.getOrNull() ?: return
        if (listFlow.value.isEmpty()) return
        // Nothing is synced while any table is still in progress.
        if (store.stateHolder.transientStates.value.values.any { it is InstallProgress }) return
        // These are the ids already linked to some table, and those linked in this pass. They are
        // never picked for another table and never deleted.
        val prefs: List<String>? = tablesFlow.value?.machines?.mapNotNull { t -> store.linkedEntryId(t.id) }
        val knownNames = prefs.orEmpty().toMutableSet()
        val catalog = tablesFlow.value ?: return
        val machines = catalog.machines ?: return
        for (t in machines) {
            // For example, "Attack (2)" splits into the words "attack" and "2". A name with no
            // letters or digits gives no words, so every entry matches it.
            val words = t.name.lowercase()
                .split(Pattern.compile("[^a-z0-9]+"))
                .filter { it.isNotEmpty() }
            // Entries whose name contains every word of the table name.
            val matches = listFlow.value.filter { e ->
                val entryName = e.name.lowercase()
                words.all { w -> entryName.contains(w) }
            }.sortedBy { it.id }
            val current = store.linkedEntryId(t.id)
            // The current link is kept while it still matches; otherwise the first unlinked match
            // is used.
            val script = matches.firstOrNull { it.id == current }
                ?: matches.firstOrNull { it.id !in knownNames }
                ?: continue
            if (current != script.id) {
                store.setState(t.id, InstallStatus.LINKED, script.id)
            }
            knownNames.add(script.id)
            // The other unlinked matches are deleted as duplicates.
            for (e in matches.filter { it.id != script.id && it.id !in knownNames }) {
                manager.deleteTable(e)
            }
        }
    }
}
