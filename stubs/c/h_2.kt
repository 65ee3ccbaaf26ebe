// Stand-in for activity-compose's ManagedActivityResultLauncher under its minified name: launch hands the input to the launcher its holder registered.
package c

class h_2(@JvmField val a: app.ui.LauncherHolder) {
    /** launch(input). */
    fun launch(input: Any?) {
        val launcher = a.launcher ?: throw IllegalStateException("Launcher has not been initialized")
        launcher.e.launch(launcher.f, launcher.g, input)
    }
}
