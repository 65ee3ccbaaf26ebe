/*
 * Drains the shared pendingIds queue one id at a time, loading the catalog on the IO dispatcher
 * and installing the matching request while a sibling coroutine tracks its progress. The queue is
 * only touched under its own lock, and serviceStarted is cleared under that lock when the queue
 * runs dry. Afterwards the service stops itself with lastStartId.
 */
package app.install.work

import android.util.Log
import com.solribex.almerex.install.InstallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class InstallWorker(private val service: InstallService) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            val id = synchronized(service.pendingIds) {
                if (service.pendingIds.isEmpty()) {
                    service.serviceStarted = false
                    null
                } else {
                    service.pendingIds.removeFirst()
                }
            } ?: break

            try {
                val catalog = withContext(Dispatchers.IO) {
                    service.repository.value.load()
                } ?: continue
                val request = catalog.machines?.firstOrNull { it.id == id } ?: continue
                // Runs alongside the install and is cancelled once it ends, successfully or not.
                val progressJob = scope.launch { service.trackProgress(id, request) }
                try {
                    service.dispatcher.value.install(request)
                } finally {
                    progressJob.cancel()
                }
            } catch (e: Exception) {
                Log.e(TAG, "install failed for $id", e)
            }
        }

        // This is rechecked under the lock because the queue may refill, or serviceStarted may
        // become true, after the loop ends; in either case the service is not stopped.
        val startId = synchronized(service.pendingIds) {
            if (service.pendingIds.isEmpty() && !service.serviceStarted) service.lastStartId else null
        }
        if (startId != null) {
            service.stopSelf(startId)
        }
    }

    private companion object {
        private const val TAG = "InstallService"
    }
}
