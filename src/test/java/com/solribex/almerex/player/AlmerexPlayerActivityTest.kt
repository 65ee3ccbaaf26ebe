/*
 * Robolectric tests that drive AlmerexPlayerActivity. player() sets the thermal status before
 * setup() builds the activity. Touches are sent as percentages of the decor view, and the default
 * vibrator's last duration shows which touch zone answered. Accelerometer events go straight into
 * onSensorChanged, and the key pairs queued in SDLActivity.keyEvents are read back. The last test
 * starts the player from the launcher's catalog card and follows the engine's playing state and
 * InstallStateStore's active table through pause, resume, configuration changes and destroy.
 * Before each test, NativeBridge.activity is cleared and the engine is stopped.
 */
package com.solribex.almerex.player

import android.content.res.Configuration
import android.hardware.Sensor
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import app.install.InstallStateStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.runner.RunWith
import org.libsdl.app.SDLActivity
import org.prirorel.app.NativeBridge
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.jni.PriroRelPath
import org.prirorel.app.jni.PriroRelSettingsSection.SCOREVIEW
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.time.Duration

/** The player: hint, touch zones, nudge, the stop on a size change, the active table and what it keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1000dp-mdpi")
class AlmerexPlayerActivityTest {
    /** The player opened alone: no launcher or playing table left in the engine from another test. */
    @Before
    fun noLauncher() {
        NativeBridge.activity = null
        NativeBridge.jni.PriroRelStop()
    }

    private fun player(thermal: Int = PowerManager.THERMAL_STATUS_NONE): ActivityController<AlmerexPlayerActivity> {
        val controller = Robolectric.buildActivity(AlmerexPlayerActivity::class.java)
        // The thermal status goes on the shadow PowerManager between buildActivity and setup().
        // That way the lifecycle callbacks that setup() runs already see it, and they pick the
        // hint's text.
        shadowOf(controller.get().getSystemService(PowerManager::class.java)).setCurrentThermalStatus(thermal)
        return controller.setup()
    }

    /** 300 ms later: the nudge spacing reads the wall clock, the hint the looper's. */
    private fun later() { Thread.sleep(300); idle(300) }

    /**
     * idleFor moves only the looper's clock forward and runs the tasks due by then. No real time
     * passes, so later() also sleeps.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The hint is the first TextView directly under android.R.id.content. It returns null once the
     * activity has removed it.
     */
    private fun AlmerexPlayerActivity.hint(): TextView? =
        findViewById<ViewGroup>(android.R.id.content)!!.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<TextView>().firstOrNull()

    @Test
    fun hintAndTouchZones() {
        val hot = player(PowerManager.THERMAL_STATUS_SEVERE).get()
        assertTrue(hot.hint()!!.text.startsWith("Phone is hot - the game may take a few minutes to boot. Let it cool"))
        // Thirty seconds of looper time is enough for the hot-phone hint to go away by itself.
        idle(30_000)
        assertNull(hot.hint())

        val activity = player(PowerManager.THERMAL_STATUS_MODERATE).get()
        assertTrue(activity.hint()!!.text.startsWith("Tap top-left twice"))
        val vib = activity.getSystemService(VibratorManager::class.java)!!.defaultVibrator
        val vibrator = shadowOf(vib)
        // w and h are one percent of the decor view, so touch(…, 10f, 75f) lands 10% across and
        // 75% down.
        val w = activity.window.decorView.width / 100f
        val h = activity.window.decorView.height / 100f
        fun touch(action: Int, x: Float, y: Float) {
            activity.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x * w, y * h, 0))
        }
        fun buzz(x: Float, y: Float): Long {
            vib.vibrate(VibrationEffect.createOneShot(1, -1))
            touch(MotionEvent.ACTION_DOWN, x, y)
            // Each call first primes the vibrator with a 1 ms shot. If the zone does not vibrate,
            // milliseconds stays at 1 and is reported as 0. Any other value is the zone's own
            // buzz.
            return vibrator.milliseconds.takeIf { it != 1L } ?: 0
        }
        // Left at 75% and right at 60% both give 40 ms. The centre at 75% and the left at 50% give
        // nothing.
        assertEquals(listOf(40L, 40L, 0L, 0L), listOf(buzz(10f, 75f), buzz(90f, 60f), buzz(50f, 75f), buzz(10f, 50f)))
        // Launching before Start keeps the hint; Start then a launch removes it.
        touch(MotionEvent.ACTION_DOWN, 90f, 95f)
        touch(MotionEvent.ACTION_UP, 90f, 95f)
        // No priming happened here, so 90 ms is the buzz of this launch touch in the bottom-right
        // corner.
        assertEquals(90L, vibrator.milliseconds)
        assertNotNull(activity.hint())
        // Bottom-left at 95% buzzes 20 ms.
        assertEquals(20L, buzz(10f, 95f))
        touch(MotionEvent.ACTION_DOWN, 90f, 95f)
        touch(MotionEvent.ACTION_UP, 90f, 95f)
        assertNull(activity.hint())
    }

    @Test
    fun nudgeKeysAndSpacing() {
        val activity = player().get()
        val vibrator = shadowOf(activity.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION)
        fun shake(x: Float, y: Float, z: Float = 0f): Int? {
            // The list is shared with SDL code, so it is cleared and read only under its own lock.
            synchronized(SDLActivity.keyEvents) { SDLActivity.keyEvents.clear() }
            activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, y, z)).build())
            val keys = synchronized(SDLActivity.keyEvents) { SDLActivity.keyEvents.map { it.toList() } }
            // Every nudge must queue exactly two entries with the same code, [1, code] followed by
            // [0, code]. The helper returns that code, or null when nothing was queued.
            return keys.takeIf { it.isNotEmpty() }?.let { assertEquals(listOf(listOf(1, it[0][1]), listOf(0, it[0][1])), it); it[0][1] }
        }
        assertEquals(76, shake(6f, 1f))
        // The first nudge also buzzes for 60 ms.
        assertEquals(60L, vibrator.milliseconds)
        later() // the spacing reads the wall clock: the first nudge above also loaded the classes
        assertEquals(76, shake(6f, 0f))
        assertNull(shake(-9f, 0f)) // within 250 ms of the last nudge
        later()
        assertEquals(54, shake(-9f, 0f))
        // This nudge buzzes 80 ms, not the 60 ms of the first one.
        assertEquals(80L, vibrator.milliseconds)
        later()
        assertEquals(62, shake(1f, -6f))
        later()
        assertEquals(62, shake(4f, 4f))
        later()
        assertNull(shake(2f, 2f, 30f)) // below the threshold; z never counts
        // commit() writes the threshold synchronously, so the next player built reads 2 instead of
        // the default. With that value, the (2, 2) shake that was ignored above now queues a key
        // pair.
        activity.getSharedPreferences("almerex", 0).edit().putFloat("nudge_threshold", 2f).commit()
        val sensitive = player().get()
        synchronized(SDLActivity.keyEvents) { SDLActivity.keyEvents.clear() }
        sensitive.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(2f, 2f, 0f)).build())
        assertEquals(2, SDLActivity.keyEvents.size)
        // With no launched table, the player's PlaybackTask logs instead of playing.
        val until = System.currentTimeMillis() + 10_000
        // PlaybackTask logs off the main thread, so the test polls the log for up to ten seconds
        // of wall time.
        while (ShadowLog.getLogsForTag("PriroRel").none { it.msg == "No table loaded for playback" } && System.currentTimeMillis() < until) Thread.sleep(50)
        assertFalse(NativeBridge.jni.PriroRelIsPlaying())
        assertTrue(ShadowLog.getLogsForTag("PriroRel").any { it.msg == "No table loaded for playback" && it.type == android.util.Log.ERROR })
    }

    @Test
    fun oneStopOnSizeChangeActiveTableAndWhatDestroyKeeps() {
        // The app started with the catalog's Comet Ranger on the device: its card launches the table in the player.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"version":1,"machines":[{"id":"comet-ranger","name":"Comet Ranger","manufacturer":"","year":1981,"thumb":"","files":[]}]}""")) }
        System.setProperty("almerex.catalogUrl", server.url("/").toString())
        // The table file is written into the engine's table folder under the machine's name.
        val table = File(NativeBridge.getPath(PriroRelPath.TABLES), "Comet Ranger.vpx").apply { writeText("table") }.path
        val launcher = Robolectric.buildActivity(PriroRelActivity::class.java).setup().get()
        // Polls up to 500 times, each time idling the looper 20 ms and sleeping 20 ms, and returns
        // the first non-null result. On timeout it fails with the launcher's screen as the
        // message.
        fun <T> until(what: () -> T?): T { repeat(500) { idle(20); what()?.let { return it }; Thread.sleep(20) }; error(launcher.screen()) }
        fun nextPlayer() = until { launcher.screen(); shadowOf(launcher).nextStartedActivity }
        // Waits for "Ready" on the launcher, then clicks the IconButton that shows Comet Ranger.
        until { launcher.screen().takeIf { "Ready" in it.texts() } }.all().first { it.kind == "IconButton" && "Comet Ranger" in it.texts() }.invoke("onClick")
        // The player is built from the intent the card's click started.
        val controller = Robolectric.buildActivity(AlmerexPlayerActivity::class.java, nextPlayer()).setup()
        val activity = controller.get()
        val store = InstallStateStore.getInstance(activity)
        until { NativeBridge.jni.PriroRelIsPlaying().takeIf { it } }
        // Used after a stop caused by a size change: it reloads the table and plays it again.
        fun play() = NativeBridge.jni.run { PriroRelLoadTable(table); PriroRelPlay(); assertTrue(PriroRelIsPlaying()) }
        // Pause clears the active table, resume restores it.
        controller.pause()
        assertNull(store.state.activeTableUuid)
        controller.resume()
        assertEquals("comet-ranger", store.state.activeTableUuid)

        val config = Configuration(activity.resources.configuration)
        // Only the orientation changes and the size stays the same, so the table keeps playing.
        controller.configurationChange(Configuration(config).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        assertTrue(NativeBridge.jni.PriroRelIsPlaying()) // same size: no stop
        controller.configurationChange(Configuration(config).apply { screenWidthDp = 600; screenHeightDp = 1000 })
        assertFalse(NativeBridge.jni.PriroRelIsPlaying())
        play()
        // After the first size change has stopped the table once, this second size change leaves
        // the replayed table playing.
        controller.configurationChange(Configuration(config).apply { screenWidthDp = 1000; screenHeightDp = 600 })
        assertTrue(NativeBridge.jni.PriroRelIsPlaying())

        // Destroyed after the size change, the player keeps its ScoreView choice and the launcher launches the table again.
        NativeBridge.setInt(SCOREVIEW, "ScoreViewOutput", 2)
        controller.pause().stop().destroy()
        System.clearProperty("almerex.catalogUrl")
        // On destroy, the ScoreView choice is kept under "sv_" followed by the table id.
        assertEquals(2, activity.getSharedPreferences("almerex", 0).getInt("sv_comet-ranger", -1))
        assertNull(store.state.activeTableUuid)
        assertEquals(AlmerexPlayerActivity::class.java.name, nextPlayer().component!!.className)
        // Starting the player again from the launcher sets the active table once more.
        assertEquals("comet-ranger", store.state.activeTableUuid)
    }
}
