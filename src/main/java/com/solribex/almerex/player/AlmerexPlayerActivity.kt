package com.solribex.almerex.player

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.b0_2
import kotlin.math.abs
import kotlin.math.sqrt
import l0.c_2
import app.launcher.TableLaunchAction
import org.libsdl.app.SDLActivity
import org.prirorel.app.PriroRelPlayerActivity
import org.prirorel.app.jni.PriroRelSettingsSection
import org.prirorel.app.NativeBridge
import session.SessionFactory
import android.view.KeyEvent

/**
 * Almerex's table player: adds touch zones, an accelerometer nudge and an on-screen control hint,
 * and stops the engine once when the screen size changes.
 */
class AlmerexPlayerActivity : PriroRelPlayerActivity(), SensorEventListener {

    /** Active table id; keys the saved score view output mode. */
    private var tableName: String? = null
    /**
     * Set only once, never reset, so the engine is stopped at most once per activity instance.
     */
    private var configChanged = false

    private lateinit var vibrator: Vibrator

    // Accelerometer nudge: a jolt above the threshold sends a nudge key, at most every 250 ms.
    private lateinit var sensors: SensorManager
    private var lastNudge = 0L
    private var nudgeThreshold = 4.0f

    // Control hint overlay and touch-zone state.
    private var hintView: TextView? = null
    private var hintShown = false
    private var launchArmed = false

    private val sessionHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SessionFactory(0, this))

    /**
     * Width and height in dp at creation, the baseline for onConfigurationChanged.
     */
    private var screenSize = Pair(0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        NativeBridge.setInt(PriroRelSettingsSection.PLAYER, "NumberOfTimesToShowTouchMessage", 0)
        super.onCreate(savedInstanceState)
        vibrator = (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        sensors = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        nudgeThreshold = getSharedPreferences("almerex", MODE_PRIVATE)
            .getFloat("nudge_threshold", 4.0f)
        val store = sessionHolder.value
        // Read under the store's lock. Null when no table is active; onResume then restores
        // nothing and onDestroy saves nothing.
        tableName = synchronized(store) { store.state.activeTableUuid }
        // On-screen hint describing the touch controls.
        hintView = TextView(this).apply {
            text = "Tap top-left twice: coin   -   Bottom-left: Start\n" +
                "Hold bottom-right: launch ball   -   Sides: flippers   -   Shake: nudge"
            setTextColor(Color.WHITE)
            setBackgroundColor(0xB0000000.toInt())
            setPadding(32, 24, 32, 24)
            gravity = Gravity.CENTER
            textSize = 14f
        }

        addContentView(
            hintView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ),
        )
        // Warn when the device is already hot at launch.
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The warning shows at SEVERE or hotter and is put in front of the control hint.
        if (powerManager.currentThermalStatus >= PowerManager.THERMAL_STATUS_SEVERE) {
            val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            hintView!!.text = buildString {
                append("Phone is hot - the game may take a few minutes to boot.")
                append(if (batteryManager.isCharging) " Unplug the charger and let it cool."
                else " Let it cool for a faster start.")
                append("\n\n")
                append(hintView!!.text)
            }
        }
        hintView!!.postDelayed(b0_2(10, hintView), 30_000L)

        val config = resources.configuration
        screenSize = Pair(config.screenWidthDp, config.screenHeightDp)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touch position as a percentage of the window size.
        val actionIndex = ev.actionIndex
        // Percent of the window, e.g. a touch at (540, 1800) in a 1080x1920 window is x 50, y
        // 93.75: bottom middle, which matches no zone.
        val x = ev.getX(actionIndex) / window.decorView.width * 100f
        val y = ev.getY(actionIndex) / window.decorView.height * 100f
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Lower side bands (y 60–90, outer 30% each side) are the flipper zones;
                // bottom-right arms the launch, bottom-left is Start.
                if (y >= 60f && y <= 90f && (x <= 30f || x >= 70f)) {
                    vibrate(40)
                } else if (y > 90f && x >= 70f) {
                    launchArmed = true
                } else if (y > 90f && x <= 30f) {
                    vibrate(20)
                    hintShown = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // Releasing the armed bottom-right zone launches the ball; the hint goes once start was pressed too.
                if (launchArmed && y > 90f && x >= 70f) {
                    launchArmed = false
                    vibrate(90)
                    // The hint is removed only after Start was touched and a launch completed.
                    if (hintShown) {
                        hintView?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
                    }
                }
            }
        }
        // Touches always reach the base activity as well; the zones only add vibration and hint
        // handling.
        return super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Stop the engine once when the screen size changes.
        if (!configChanged) {
            val width = newConfig.screenWidthDp
            val height = newConfig.screenHeightDp
            if (Pair(width, height) != screenSize) {
                configChanged = true
                // The launcher launches the active table again once this player is gone.
                val launcher = NativeBridge.activity
                val machine = launcher?.appState()?.catalog?.value?.machines?.firstOrNull { it.id == tableName }
                val table = launcher?.launchState()?.table
                pendingShutdown = if (machine != null && table != null) TableLaunchAction(launcher, machine, sessionHolder.value, launcher, table) else null
                NativeBridge.jni.PriroRelStop()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onPause() {
        // The active table is cleared while paused and restored from tableName on resume.
        sessionHolder.value.setActiveTableUuid(null)
        sensors.unregisterListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        tableName?.let { sessionHolder.value.setActiveTableUuid(it) }
        val sensor = sensors.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        if (sensor != null) {
            // 1 is SENSOR_DELAY_GAME. Without a linear acceleration sensor there is no shake
            // nudge.
            sensors.registerListener(this, sensor, 1)
        }
    }

    override fun onSensorChanged(e: SensorEvent) {
        val y = e.values[1]
        // Only the x and y axes count; z movement never triggers a nudge.
        val sqrt = sqrt(e.values[0] * e.values[0] + y * y)
        val time = System.currentTimeMillis()
        if (sqrt < nudgeThreshold || time - lastNudge < 250) return
        lastNudge = time
        // The buzz scales with force. With threshold 4 and a magnitude of 6, 6 / 8 = 0.75 gives 60
        // ms. The clamp keeps it between 40 and 80 ms.
        vibrate(((sqrt / (nudgeThreshold * 2)).coerceIn(0.5f, 1.0f) * 80).toInt())
        // The dominant axis picks the key: positive x sends slash, negative x sends Z, and y,
        // including ties, sends space.
        val keyCode = if (abs(e.values[0]) > abs(y) && e.values[0] > 0) KeyEvent.KEYCODE_SLASH
        else if (abs(e.values[0]) > abs(y)) KeyEvent.KEYCODE_Z
        else KeyEvent.KEYCODE_SPACE
        // Down then up sends one complete key press per nudge.
        SDLActivity.onNativeKeyDown(keyCode)
        SDLActivity.onNativeKeyUp(keyCode)
    }

    override fun onDestroy() {
        // Remember the score view output mode used for this table.
        val uuid = tableName
        if (uuid != null) {
            // Saved per table as "sv_<uuid>", using the value current at destroy time.
            val output = NativeBridge.getInt(PriroRelSettingsSection.SCOREVIEW, "ScoreViewOutput", 0)
            getSharedPreferences("almerex", MODE_PRIVATE)
                .edit()
                .putInt("sv_$uuid", output)
                .apply()
        }
        // If a screen-size change stopped the engine, post the pending action on the main looper.
        if (configChanged) {
            val event = pendingShutdown
            if (event != null) {
                // Posted, not run inline, so it runs after onDestroy returns. pendingShutdown is
                // shared across instances.
                Handler(mainLooper).post(c_2(event, 6))
            }
        }
        super.onDestroy()
    }

    fun vibrate(ms: Int) {
        // -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        vibrator.vibrate(VibrationEffect.createOneShot(ms.toLong(), -1))
    }

    companion object {
        /**
         * Set by a screen-size change that stopped the engine; posted on the main looper from
         * onDestroy.
         */
        internal var pendingShutdown: TableLaunchAction? = null
    }
}
