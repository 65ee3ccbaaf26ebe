/*
 * Serves as one object for several interfaces; most of them get fixed or no-op results, `transfer`
 * picks a numeric curve by `curve`, and `onEvent` reacts to native events. `onEvent` maps an event
 * ordinal to the event enum and decodes any JSON payload. It then launches coroutine tasks on the
 * main or IO dispatcher. Progress reports are deduplicated through `lastEvent` and `lastProgress`
 * on `NativeBridge`, which is shared state that `PLAYER_STARTED` clears. `onEvent` never reads
 * `curve`, and any curve id not listed, such as `NONE`, leaves the value unchanged in `transfer`.
 */
package app.shell

import app.animation.ColorMatrixSource
import app.colorspace.GammaProvider
import app.colorspace.TransferFunctions
import app.layout.LayoutTarget
import app.progress.ProgressTask
import app.runtime.ColorTransform
import app.runtime.PixelConverter
import app.install.work.PlaybackTask
import app.install.work.StartupTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.prirorel.app.NativeBridge
import org.prirorel.app.PlayerClosedTask
import org.prirorel.app.PlayerStartedTask
import org.prirorel.app.WebServerTask
import org.prirorel.app.jni.PriroRelCommandData
import org.prirorel.app.jni.PriroRelEvent
import org.prirorel.app.jni.PriroRelEventCallback
import org.prirorel.app.jni.PriroRelLogLevel
import org.prirorel.app.jni.PriroRelProgressData
import org.prirorel.app.jni.PriroRelWebServerData

class GammaEventHandler(val curve: Int) : TransferCurve, PixelConverter, PriroRelEventCallback, ColorMatrixSource, GammaProvider, ColorTransform {
    override fun create(target: LayoutTarget): EffectResult = EffectResult(target, EffectDefaults.instance)
    override fun isEnabled(): Boolean = false
    override fun transform(f: Float): Float = f
    override fun cancel() {}

    // Sign-preserving transfer function selected by the curve id.
    override fun transfer(d: Double): Double {
        return when (curve) {
            // Linear below the threshold, power of 1/2.4 above it; it undoes curve 11, and the
            // magnitude is worked on its own, then the input sign is restored.
            10 -> { val a = if (d < 0.0) { -d } else { d };                                                     val c = if (a >= 0.0031308049535603718) { (java.lang.Math.pow(a, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 } else { a / 0.07739938080495357 };                                                         java.lang.Math.copySign(c, d) }
            // Worked example: -0.5 becomes a = 0.5, then pow(0.4739 + 0.0521, 2.4) ≈ 0.214, and
            // `copySign` returns -0.214.
            11 -> { val a = if (d < 0.0) { -d } else { d };                                                     val c = if (a >= 0.04045) { java.lang.Math.pow(0.9478672985781991 * a + 0.05213270142180095, 2.4) } else { a * 0.07739938080495357 };                                                         java.lang.Math.copySign(c, d) }
            12 -> TransferFunctions.encode(TransferFunctions.params, d)
            13 -> TransferFunctions.decode(TransferFunctions.params, d)
            14 -> TransferFunctions.encodeScaled(TransferFunctions.scaledParams, d)
            15 -> TransferFunctions.decodeScaled(TransferFunctions.scaledParams, d)
            else -> d
        }
    }

    /**
     * Returns at once when no activity is registered or the ordinal matches no enum entry.
     */
    override fun onEvent(i1: Int, s: String?) {
        val activity = NativeBridge.activity ?: return
        val scope = activity.model
        val ev = PriroRelEvent.entries.find { it.ordinal == i1 } ?: return
        when (ev) {
            PriroRelEvent.INIT_COMPLETE -> {
                CoroutineScope(Dispatchers.IO).launch { StartupTask(1).invoke(this) }
            }
            PriroRelEvent.EXTRACT_SCRIPT, PriroRelEvent.LOADING, PriroRelEvent.PRERENDERING -> {
                // A null payload or bad JSON leaves `progress` null; a bad payload is only logged
                // as a warning.
                val progress = s?.let {
                    try {
                        Json.Default.decodeFromString(PriroRelProgressData.serializer(), it)
                    } catch (e: Exception) {
                        NativeBridge.log(PriroRelLogLevel.WARN, "Failed to parse progress data JSON: $it - ${e.message}")
                        null
                    }
                }
                // Skip repeated reports of the same event and progress value.
                if (NativeBridge.lastEvent != ev || NativeBridge.lastProgress != progress?.progress) {
                    // Example: two `LOADING` reports at 0.5 log and launch once, and after
                    // `PLAYER_STARTED` resets the pair, the same report goes through again.
                    NativeBridge.log(PriroRelLogLevel.INFO, "event=${ev.name}, data=$progress")
                    NativeBridge.lastEvent = ev
                    NativeBridge.lastProgress = progress?.progress
                    progress?.let {
                        // A task is launched only when the payload decoded.
                        CoroutineScope(Dispatchers.Main).launch(block = ProgressTask(scope, it, ev, null, 3))
                    }
                }
            }
            PriroRelEvent.PLAYER_STARTED -> {
                NativeBridge.lastEvent = null
                NativeBridge.lastProgress = null
                CoroutineScope(Dispatchers.Main).launch(block = PlayerStartedTask(scope))
            }
            PriroRelEvent.PLAYER_CLOSED -> {
                // The engine is taken and cleared before the task launches, so a second
                // `PLAYER_CLOSED` passes null.
                val engine = scope.engine
                scope.engine = null
                CoroutineScope(Dispatchers.Main).launch(block = PlayerClosedTask(scope, engine))
            }
            PriroRelEvent.WEB_SERVER -> {
                val data = s?.let {
                    try {
                        Json.Default.decodeFromString(PriroRelWebServerData.serializer(), it)
                    } catch (e: Exception) {
                        null
                    }
                }
                // The task is launched even when the payload is missing or failed to decode, in
                // which case it gets null.
                CoroutineScope(Dispatchers.Main).launch(block = WebServerTask(scope, data))
            }
            PriroRelEvent.COMMAND -> {
                val data = s?.let {
                    try {
                        Json.Default.decodeFromString(PriroRelCommandData.serializer(), it)
                    } catch (e: Exception) {
                        NativeBridge.log(PriroRelLogLevel.WARN, "Failed to parse command data JSON: $it - ${e.message}")
                        null
                    }
                }
                // Only the `reloadTables` command acts; other or unparsable commands are ignored
                // after logging.
                if (data?.command == "reloadTables") {
                    CoroutineScope(Dispatchers.IO).launch { PlaybackTask(1).invoke(this) }
                }
            }
            else -> NativeBridge.log(PriroRelLogLevel.WARN, "event=$ev")
        }
    }

    companion object {
        const val NONE = 0
    }
}
