package app.launcher

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import app.install.InstallFailure
import app.install.InstallProgress
import app.install.InstallResult
import app.install.InstallStateStore
import app.install.InstallStatus
import catalog.InstallRequest
import kotlinx.coroutines.CoroutineScope
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.TableManager
import p7.InstallStarter

/**
 * What tapping a catalog card does for its [status]: a machine not on the device, or whose install
 * failed, is installed (on Android 13 and later once the notification permission was asked for,
 * through [launcher]); a downloading one ignores the tap; one linked, installed or crashed last
 * time is launched through its linked table (nothing when that table is gone).
 */
internal class TableCardClick(
    private val status: InstallResult,
    private val table: InstallRequest,
    private val scope: CoroutineScope,
    private val context: Context,
    private val launcher: c.h_2?,
    private val pendingInstall: MutableState<Any?>,
    private val store: InstallStateStore,
) : () -> Unit {
    override fun invoke() {
        when (status) {
            InstallStatus.IDLE, is InstallFailure ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // The install waits for the answer (PrefCallback mode 0 starts it).
                    pendingInstall.value = table.id
                    launcher!!.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    InstallStarter.start(table.id, context)
                }
            is InstallProgress -> Unit
            else -> {
                val entry = store.linkedEntryId(table.id)?.let { TableManager.instance?.findTable(it) } ?: return
                TableLaunchAction(context, table, store, context as PriroRelActivity, entry).invoke()
            }
        }
    }
}
