package app.launcher

import android.content.Context
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.jni.PriroRelSettingsSection
import org.prirorel.app.NativeBridge
import org.prirorel.app.Table
import catalog.InstallRequest
import app.install.InstallStateStore
import kotlin.math.min

/**
 * Launch callback for a table.
 *
 * Writes the ScoreView output (and, when the table flags a backglass, the
 * backglass output) to NativeBridge with window sizes based on the device
 * width, records the launch in the [InstallStateStore] and shows the
 * "Launching" state on the activity.
 */
class TableLaunchAction(
    private val context: Context,
    private val table: InstallRequest,
    private val repository: InstallStateStore,
    private val activity: PriroRelActivity,
    private val entry: Table,
) : () -> Unit {
    override fun invoke() {
        val tableId: String = table.id
        // A stored per-table choice overrides the table's default.
        val prefs = context.getSharedPreferences("almerex", Context.MODE_PRIVATE)
        // A stored value of -1 or any other negative means no choice was saved, so the table's own
        // default applies.
        val cardOverride: Int? = prefs.getInt("sv_$tableId", -1)
            .takeIf { it >= 0 }
        val playerScoreView: Int =
            cardOverride ?: if (table.scoreViewDefault) 2 else 0
        NativeBridge.setInt(
            PriroRelSettingsSection.SCOREVIEW,
            "ScoreViewOutput",
            playerScoreView,
        )
        if (playerScoreView == 2) {
            // The context must be a PriroRelActivity, or this cast throws. The width is capped at
            // 1080 pixels.
            val scaleWidth = min((context as PriroRelActivity).resources.displayMetrics.widthPixels, 1080)
            // Keeps a 1080:285 ratio using integer division, so a 720 width gives a height of 190.
            val scaleHeight = scaleWidth * 285 / 1080
            // The backglass output is switched off here, but the backglass block below runs later
            // and sets it to 2 when the table flags one.
            NativeBridge.setInt(
                PriroRelSettingsSection.BACKGLASS,
                "BackglassOutput",
                0,
            )
            NativeBridge.setInt(PriroRelSettingsSection.SCOREVIEW, "ScoreViewWndX", 0)
            NativeBridge.setInt(PriroRelSettingsSection.SCOREVIEW, "ScoreViewWndY", 0)
            NativeBridge.setInt(PriroRelSettingsSection.SCOREVIEW, "ScoreViewWidth", scaleWidth)
            NativeBridge.setInt(PriroRelSettingsSection.SCOREVIEW, "ScoreViewHeight", scaleHeight)
        }
        // Also write 16:9 backglass output when the table flags a backglass.
        if (table.backglassEnabled) {
            val scaleWidth = min((context as PriroRelActivity).resources.displayMetrics.widthPixels, 1080)
            // This gives a 16:9 height, so a 1080 width gives 607 after truncation.
            val scaleHeight = scaleWidth * 9 / 16
            NativeBridge.setInt(
                PriroRelSettingsSection.BACKGLASS,
                "BackglassOutput",
                2,
            )
            NativeBridge.setInt(PriroRelSettingsSection.BACKGLASS, "BackglassWndX", 0)
            NativeBridge.setInt(PriroRelSettingsSection.BACKGLASS, "BackglassWndY", 0)
            NativeBridge.setInt(PriroRelSettingsSection.BACKGLASS, "BackglassWidth", scaleWidth)
            NativeBridge.setInt(PriroRelSettingsSection.BACKGLASS, "BackglassHeight", scaleHeight)
        }
        // The launch is recorded only after every output setting has been written.
        repository.recordLaunch(tableId)
        activity.launchState().table = entry
        activity.launchState().update(entry.name, "Launching")
    }
}
