package org.prirorel.app

import android.app.Application
import app.shell.GammaEventHandler

/** Starts the engine with the app's context and event handler, and creates the table manager. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        StorageHelper.context = this
        NativeBridge.init(this, GammaEventHandler(GammaEventHandler.NONE))
        TableManager.instance = TableManager(this)
    }
}
