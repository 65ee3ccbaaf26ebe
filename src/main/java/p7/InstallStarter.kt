package p7

import android.content.Context
import android.content.Intent

/** Starts the install service for one catalog machine. */
object InstallStarter {
    fun start(machineId: String, context: Context) {
        val intent = Intent().setClassName(context, "com.solribex.almerex.install.InstallService")
            .putExtra("machineId", machineId)
        context.startForegroundService(intent)
    }
}
