package app.progress

import kotlinx.coroutines.CoroutineScope
import org.prirorel.app.NativeBridge
import org.prirorel.app.jni.PriroRelEvent
import org.prirorel.app.jni.PriroRelProgressData

/** Shows an engine progress report ([event] at [data]'s percent) on the running launch (run on Main). */
class ProgressTask(
    private val model: Any?,
    private val data: PriroRelProgressData,
    private val event: PriroRelEvent,
    continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = NativeBridge.activity?.viewModel?.loader ?: return
        loader.progress.value = data.progress
        loader.status.value = event.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
    }
}
