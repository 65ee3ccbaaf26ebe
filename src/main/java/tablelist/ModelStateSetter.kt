/*
 * Applies one emitted value to a TableViewModel according to caseIndex: 0 restarts the table load,
 * 1 stores a String message, and any other index stores a Uri.
 */
package tablelist

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ModelStateSetter<T>(
    private val viewModel: TableViewModel,
    private val caseIndex: Int
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (caseIndex) {
            0 -> {
                // The previous load is cancelled first so that only the newest load publishes its
                // list.
                viewModel.loadJob?.cancel()
                viewModel.loadJob = viewModel.viewModelScope.launch { ModelLoadingTask(6, viewModel).run(this) }
            }
            1 -> {
                val message = value as String
                viewModel.message.update { message }
            }
            else -> {
                val uri = value as Uri
                viewModel.uri.update { uri }
            }
        }
    }
}
