/*
 * Bundles three suspend behaviours selected by the variant given at construction: 0 reports
 * whether a numeric input is positive, 1 runs a table load on the IO dispatcher and then signals a
 * reload, and any other value waits two seconds and starts playback only if a table is loaded.
 */
package app.install.work

import tablelist.TableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.prirorel.app.NativeBridge
import org.prirorel.app.LoaderTask
import org.prirorel.app.TableManager
import org.prirorel.app.jni.PriroRelLogLevel

class PlaybackTask(
    private val variant: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? = when (variant) {
        0 -> (input as Number).toInt() > 0

        1 -> {
            val m = TableManager.instance
                ?: throw IllegalStateException("TableManager not initialized")
            withContext(Dispatchers.IO, LoaderTask(m))
            TableViewModel.reloadTablesEvents.tryEmit(Unit)
            Unit
        }

        else -> {
            delay(2000)
            val table = NativeBridge.activity?.currentState()?.table
            // Without a loaded table the failure is only logged, and the call still returns Unit.
            if (table == null) {
                NativeBridge.log(PriroRelLogLevel.ERROR, "No table loaded for playback")
            } else {
                NativeBridge.jni.PriroRelPlay()
            }
            Unit
        }
    }
}
