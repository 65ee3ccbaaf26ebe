package app.ui.handlers

import android.content.Context
import app.launcher.PrefCallback
import app.storage.BackgroundJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import y0.Headless
import y0.t0

/** J12: the settings screen (ScreenContentLambda kind 2) composed and used through its callbacks. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("almerex", Context.MODE_PRIVATE)

    @Test
    fun settingsStoreNudgeAndColourDmdAndAskToDeleteAll() {
        val nudge = y0.y0_2(4.0f)
        val colorDmd = t0<Any?>(true)
        val deleteAll = t0<Any?>(false)
        val screen = Headless.compose { c, _ -> ScreenContentLambda(app, nudge, colorDmd, deleteAll, 2).invoke(z.z0_2(), c, 0) }
        val tree = screen.tree
        assertTrue(tree.texts().contains("Lower = a lighter shake nudges. Current: 4.0"))
        tree.all().single { it.kind == "Slider" }.invoke("onValueChange", 2.25f)
        tree.all().single { it.kind == "Switch" }.invoke("onCheckedChange", false)
        tree.all().single { it.callbacks.containsKey("onClick") && "Delete all machines" in it.texts() }.invoke("onClick")
        assertEquals(2.25f, prefs.getFloat("nudge_threshold", 0f))
        assertEquals(false, prefs.getBoolean("color_dmd", true))
        assertEquals(true, deleteAll.value)
        val again = screen.compose()
        assertTrue(again.texts().contains("Lower = a lighter shake nudges. Current: 2.3"))
        assertEquals(false, again.all().single { it.kind == "Switch" }.value)
    }

    @Test
    fun pendingInstallStartsOnceAndCredentialsAreCleared() {
        val pending = t0<Any?>("moon-rocket")
        val start = PrefCallback(pending, app)
        start(true)
        start(true)
        val started = shadowOf(app).nextStartedService
        assertEquals("moon-rocket", started.getStringExtra("machineId"))
        assertEquals("com.solribex.almerex.install.InstallService", started.component!!.className)
        assertNull(shadowOf(app).nextStartedService)
        assertNull(pending.value)

        app.getSharedPreferences("almerex_credentials", 0).edit().putString("passcode", "1234").commit()
        runBlocking { BackgroundJob(app, 6).invoke(this) }
        assertNull(app.getSharedPreferences("almerex_credentials", 0).getString("passcode", null))
    }
}
