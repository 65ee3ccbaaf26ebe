/*
 * Runs one job per switchId: ids 0 to 5 collect one of TableViewModel's companion flows into a
 * setter, and any other id loads tables. The load resets the progress flows and streams loader
 * progress into count and status. It then sorts and deduplicates the tables and publishes the list
 * on the main thread, or publishes an empty list after logging a failure.
 */
package tablelist

import java.time.Instant
import app.callback.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.prirorel.app.SortOrder
import org.prirorel.app.TableLoader
import org.prirorel.app.jni.PriroRelLogLevel

internal class ModelLoadingTask(private val switchId: Int, private val viewModel: TableViewModel) {
    private suspend fun loadModels() {
        try {
            // Reset before loading so that the previous run's progress is not shown.
            viewModel.loading.update { true }
            viewModel.count.update { 0 }
            viewModel.status.update { "" }

            val mainTableModels = TableLoader.loadTable { progress, text ->
                viewModel.count.update { progress }
                viewModel.status.update { text }
            }

            val sorted = when (viewModel.sortOrder.value) {
                SortOrder.A_Z -> mainTableModels.sortedBy { it.sortName }
                // Tables without a last-played date sort as Instant.MIN, so they come last; both
                // sorts keep the loader's order for ties.
                SortOrder.RECENT -> mainTableModels.sortedByDescending { it.lastPlayedDate ?: Instant.MIN }
            }

            // Keep only the first table for each key, in sorted order.
            val deduplicated = sorted.distinctBy { it.tableKey }

            withContext(Dispatchers.Main) { viewModel.groupedList.value = deduplicated }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a superseded load stops instead of publishing an
            // empty list.
            if (e is CancellationException) throw e
            Logger.log("Failed to load tables: ", e.message, PriroRelLogLevel.ERROR)
            withContext(Dispatchers.Main) {
                viewModel.groupedList.value = emptyList()
            }
        } finally {
            // Runs on success and failure, so loading does not stay true; a load cancelled by a newer
            // reload leaves it to that one.
            if (currentCoroutineContext().isActive) viewModel.loading.update { false }
        }
    }

    /**
     * Collecting a shared flow never completes, so for ids 0 to 5 this suspends until the caller's
     * coroutine is cancelled.
     */
    suspend fun run(scope: CoroutineScope) {
        when (switchId) {
            0 -> TableViewModel.reloadTables.collect(ModelStateSetter(viewModel, 0))
            1 -> TableViewModel.viewModeChanges.collect(StateSetter(viewModel, 0))
            2 -> TableViewModel.gridSizeChanges.collect(StateSetter(viewModel, 1))
            3 -> TableViewModel.sortOrderChanges.collect(StateSetter(viewModel, 2))
            4 -> TableViewModel.messages.collect(ModelStateSetter(viewModel, 1))
            5 -> TableViewModel.uris.collect(ModelStateSetter(viewModel, 2))
            else -> loadModels()
        }
    }
}
