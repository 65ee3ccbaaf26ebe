package session

import android.content.Context
import app.install.InstallStateStore

/** Gives the player the install state store that keeps the active table id (kind 0, the only one). */
class SessionFactory(private val kind: Int, private val context: Context) : () -> InstallStateStore {
    override fun invoke(): InstallStateStore = InstallStateStore.getInstance(context)
}
