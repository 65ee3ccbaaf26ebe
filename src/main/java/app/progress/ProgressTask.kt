package app.progress

import kotlinx.coroutines.CoroutineScope
import org.prirorel.app.jni.PriroRelEvent
import org.prirorel.app.jni.PriroRelProgressData
import tablelist.GameModel

/** Reports the engine's progress through a load stage ([event]: extracting the script, loading, prerendering) in the model. */
class ProgressTask(
    private val model: Any?,
    private val data: PriroRelProgressData,
    private val event: PriroRelEvent,
    continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = model as? GameModel ?: return
        target.stage.value = event
        target.progress.value = data.progress
    }
}
