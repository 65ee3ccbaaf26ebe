package tablelist

import kotlinx.coroutines.flow.FlowCollector
import org.prirorel.app.GridSize
import org.prirorel.app.NativeBridge
import org.prirorel.app.SortOrder
import org.prirorel.app.ViewMode
import org.prirorel.app.jni.PriroRelSettingsSection

/**
 * Applies a list setting event to [viewModel] and keeps it in the engine settings the view model
 * reads at start: index 0 the view mode, 1 the grid size, 2 the sort order.
 */
internal class StateSetter<T>(
    private val viewModel: TableViewModel,
    private val caseIndex: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (caseIndex) {
            0 -> {
                val mode = value as ViewMode
                viewModel.viewMode.value = mode
                NativeBridge.setInt(PriroRelSettingsSection.STANDALONE, "TableViewMode", mode.value)
            }
            1 -> {
                val size = value as GridSize
                viewModel.gridSize.value = size
                NativeBridge.setInt(PriroRelSettingsSection.STANDALONE, "TableGridSize", size.size)
            }
            else -> {
                val order = value as SortOrder
                viewModel.sortOrder.value = order
                NativeBridge.setInt(PriroRelSettingsSection.STANDALONE, "TableListSort", order.order)
            }
        }
    }
}
