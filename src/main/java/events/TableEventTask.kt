package events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.prirorel.app.TableLoader

/** Shows a launch progress report ([value] percent, [text] status) on [owner], on the main thread. */
class TableEventTask(
    private val owner: TableLoader,
    private val value: Int,
    private val text: String,
    continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            owner.progress.value = value
            owner.status.value = text
        }
    }
}
