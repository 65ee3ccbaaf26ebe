/*
 * Bundles four suspend behaviours selected by variant. Variant 0 tests that a phase is not START.
 * Variant 1 copies bundled assets into the native root path, then marks the bridge initialized and
 * launches its queued callbacks. Variant 2 fetches a version string from an update URL, and any
 * other value tests for shutdown.
 */
package app.install.work

import app.render.AssetCopier
import app.runtime.LifecycleState
import app.storage.BackgroundJob
import app.update.UpdateSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import org.prirorel.app.BridgeStatus
import org.prirorel.app.NativeBridge
import org.prirorel.app.jni.PriroRelPath
import java.io.File

class StartupTask(
    private val variant: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? = when (variant) {
        0 -> (input as StartupPhase) != StartupPhase.START

        1 -> {
            // Asset copy failures are swallowed, so initialization and callback dispatch still
            // happen.
            runCatching {
                val appContext = NativeBridge.context

                AssetCopier.copyAssets(appContext.assets, "", File(NativeBridge.jni.PriroRelGetPath(PriroRelPath.ROOT.value)))
            }
            synchronized(NativeBridge.lock) {
                NativeBridge.state = BridgeStatus.INITIALIZED
                NativeBridge.pendingCallbacks.forEach { callback ->
                    CoroutineScope(Dispatchers.Main).launch { BackgroundJob(callback, 4).invoke(this) }
                }
                NativeBridge.pendingCallbacks.clear()
            }
            Unit
        }

        2 -> runCatching {
            // The base URL comes from a system property when one is set, and the current-time
            // query parameter makes each request URL distinct.
            UpdateSupport.client.newCall(
                Request.Builder().url((System.getProperty("almerex.updateUrl") ?: "https://updates.example/app/version.json") + "?t=" + System.currentTimeMillis()).build(),
            ).execute().use { resp ->
                if (!resp.isSuccessful) return@runCatching null
                val text = resp.body?.string().orEmpty()
                // Yields null when the response fails, when the version is missing or blank, or
                // when isValidVersion rejects it; getOrNull also turns any thrown exception into
                // null.
                JSONObject(text).optString("version").takeIf { it.isNotBlank() && UpdateSupport.isValidVersion(it) }
            }
        }.getOrNull()

        else -> (input as LifecycleState) == LifecycleState.ShutDown
    }
}
