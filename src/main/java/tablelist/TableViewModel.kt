/*
 * Holds the table-list screen state as state flows and receives app-wide events through companion
 * shared flows. On creation it restores view mode, grid size and sort order from saved settings.
 * It then starts six collectors that stay active until viewModelScope is cancelled, and reload
 * events restart the table load through loadJob.
 */
package tablelist

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.prirorel.app.GridSize
import org.prirorel.app.NativeBridge
import org.prirorel.app.SortOrder
import org.prirorel.app.ViewMode
import org.prirorel.app.jni.PriroRelSettingsSection

internal class TableViewModel : ViewModel() {
    companion object {
        /**
         * Companion flows are shared by every instance; with no replay, events emitted while
         * nothing collects are lost, and the one extra slot lets tryEmit succeed while a collector
         * is still busy.
         */
        val reloadTablesEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        val reloadTables = reloadTablesEvents.asSharedFlow()

        val viewModeEvents = MutableSharedFlow<ViewMode>(extraBufferCapacity = 1)
        val viewModeChanges = viewModeEvents.asSharedFlow()

        val gridSizeEvents = MutableSharedFlow<GridSize>(extraBufferCapacity = 1)
        val gridSizeChanges = gridSizeEvents.asSharedFlow()

        val sortOrderEvents = MutableSharedFlow<SortOrder>(extraBufferCapacity = 1)
        val sortOrderChanges = sortOrderEvents.asSharedFlow()

        val messageEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
        val messages = messageEvents.asSharedFlow()

        val uriEvents = MutableSharedFlow<Uri>(extraBufferCapacity = 1)
        val uris = uriEvents.asSharedFlow()

    }

    val groupedList = MutableStateFlow(listOf<UiElement>())
    val viewMode = MutableStateFlow(ViewMode.GRID)
    val gridSize = MutableStateFlow(GridSize.MEDIUM)
    val sortOrder = MutableStateFlow(SortOrder.A_Z)
    val searchText = MutableStateFlow("")

    /**
     * Not assigned in this class; reading it before it is assigned throws.
     */
    lateinit var prirorelModel: GameModel

    val message = MutableStateFlow<String?>(null)
    val uri = MutableStateFlow<Uri?>(null)
    val loading = MutableStateFlow(false)
    val count = MutableStateFlow(0)
    val status = MutableStateFlow("")

    /**
     * The most recent table load, cancelled by ModelStateSetter before a new one starts.
     */
    var loadJob: Job? = null

    /** What reading [prirorelModel] before it is set does. */
    fun throwModelUninitialized(): Nothing =
        throw UninitializedPropertyAccessException("lateinit property prirorelModel has not been initialized")

    init {
        val mode = NativeBridge.getInt(PriroRelSettingsSection.STANDALONE, "TableViewMode", 0)
        // Unknown stored values fall back to defaults; e.g. a stored 7 that matches no ViewMode
        // value gives GRID.
        viewMode.value = ViewMode.entries.firstOrNull { it.value == mode } ?: ViewMode.GRID

        val size = NativeBridge.getInt(PriroRelSettingsSection.STANDALONE, "TableGridSize", 1)
        // The default of 1 is matched against GridSize.size, falling back to MEDIUM.
        gridSize.value = GridSize.entries.firstOrNull { it.size == size } ?: GridSize.MEDIUM

        val sort = NativeBridge.getInt(PriroRelSettingsSection.STANDALONE, "TableListSort", 0)
        sortOrder.value = SortOrder.entries.firstOrNull { it.order == sort } ?: SortOrder.A_Z
        // Collect the companion event flows for the lifetime of the view model.
        viewModelScope.launch { ModelLoadingTask(0, this@TableViewModel).run(this) }
        // Ids 1 to 5 collect view mode, grid size, sort order, message and URI events; none of
        // them runs the table load itself.
        viewModelScope.launch { ModelLoadingTask(1, this@TableViewModel).run(this) }
        viewModelScope.launch { ModelLoadingTask(2, this@TableViewModel).run(this) }
        viewModelScope.launch { ModelLoadingTask(3, this@TableViewModel).run(this) }
        viewModelScope.launch { ModelLoadingTask(4, this@TableViewModel).run(this) }
        viewModelScope.launch { ModelLoadingTask(5, this@TableViewModel).run(this) }
    }
}
