// Stand-in for Compose UI's Android composition locals under their minified name (values come from y0.Headless.provide).
package m2

object o0_2 {
    /** LocalContext. */
    @JvmField val b = y0.z_2 { throw IllegalStateException("CompositionLocal LocalContext not present") }

    /** LocalView. */
    @JvmField val f = y0.z_2 { throw IllegalStateException("CompositionLocal LocalView not present") }
}
