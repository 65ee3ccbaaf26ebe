/*
 * Renders one table card for the table at a list index. It reads the table's install status,
 * defaulting to IDLE, finds the selected entry linked to it, and passes both to TableCard with two
 * click handlers. Only LINKED or INSTALLED tables get a select handler, which stores the table in
 * onSelect.
 */
package app.launcher

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.install.InstallResult
import app.install.InstallStateStore
import app.install.InstallStatus
import catalog.InstallRequest
import kotlinx.coroutines.CoroutineScope
import org.prirorel.app.Table

/**
 * Content of one table card in the table list.
 */
internal class TableListItem(
    private val tables: List<InstallRequest>,
    private val store: InstallStateStore,
    private val context: Context,
    private val callbacks: c.h_2,
    private val scope: CoroutineScope,
    private val statusMap: State<Map<String, InstallResult>>,
    private val selectedEntries: MutableState<List<Table>>,
    private val onSelect: MutableState<InstallRequest?>,
    private val pendingInstall: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws if index is outside tables.
        val table: InstallRequest = tables[index]
        val status: InstallResult = statusMap.value[table.id]
            ?: InstallStatus.IDLE
        // Entry currently linked to this table, if any.
        val store: String? = this.store.linkedEntryId(table.id)
        // Null when the table has no linked id or the linked entry is not among selectedEntries.
        val script: Table? = store?.let { fileName ->
            selectedEntries.value.firstOrNull { it.id == fileName }
        }
        val onScore: (() -> Unit)? = if (status == InstallStatus.LINKED || status == InstallStatus.INSTALLED) {
            // Keyed on the table, so the same lambda is reused across recompositions for that
            // table.
            remember(table) { { onSelect.value = table } }
        } else {
            null
        }
        // Rebuilt when the status or any other key changes, so the handler holds the status of the
        // current composition.
        val onAction: () -> Unit = remember(status, context, callbacks, table, scope, this.store) {
            TableCardClick(status, table, scope, context, callbacks, pendingInstall, this.store)
        }
        TableCard(
            table,
            status,
            script,
            onScore,
            onAction,
        )
    }
}
