// Stand-in for Compose UI's Android composition locals under their minified name (values come from y0.Headless.provide).
package m2

object o0_2 {
    /** LocalContext: what Headless.provide gives, else the running application. */
    @JvmField val b = y0.z_2 {
        android.app.ActivityThread.currentApplication() ?: throw IllegalStateException("CompositionLocal LocalContext not present")
    }

    /** LocalView: what Headless.provide gives. */
    @JvmField val f = y0.z_2 { throw IllegalStateException("CompositionLocal LocalView not present") }
}
