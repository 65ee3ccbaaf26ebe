// Stand-in for Compose UI's text input session helpers under their minified name: headless, the session ends at once.
package m2

object g2_2 {
    /** Runs a platform text input session: none headless. */
    @JvmStatic suspend fun a(request: Any?, session: Any?): Any? = Unit
}
