package org.prirorel.app

import android.app.Application
import app.profile.DispatchFunction
import app.shell.GammaEventHandler

/** Starts Koin (the app's context and module), the engine with the app's context and event handler, and creates the table manager. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        c8.a.startKoin(DispatchFunction(24, this))
        StorageHelper.context = this
        NativeBridge.init(this, GammaEventHandler(GammaEventHandler.NONE))
        TableManager.instance = TableManager(this)
    }
}
