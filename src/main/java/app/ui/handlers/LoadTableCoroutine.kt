package app.ui.handlers

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.TableManager
import y0.t0

/**
 * Imports the table file at [path] into the engine's tables on IO (the table list follows the
 * manager); a failure is put in [errorState]. [loadingState] is cleared at the end either way.
 */
class LoadTableCoroutine(
    private val activity: PriroRelActivity,
    private val path: String,
    private val errorState: t0<Any?>,
    private val loadingState: t0<Any?>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val imported = withContext(Dispatchers.IO) {
                val manager = TableManager.instance ?: throw IllegalStateException("TableManager not initialized")
                manager.importTable(Uri.fromFile(File(path))) { _, _ -> }
            }
            if (!imported) errorState.value = "Unable to import table."
        } catch (e: Exception) {
            errorState.value = e.message ?: "Unable to import table."
        } finally {
            loadingState.value = false
        }
    }
}
