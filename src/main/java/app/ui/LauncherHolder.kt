package app.ui

/** Holds the activity-result launcher a screen registered, until the screen unregisters it. */
class LauncherHolder {
    var launcher: e.d_2<app.callback.l_2>? = null
}
