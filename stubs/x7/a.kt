// Stand-in for Coil's default ImageLoader factory under its minified name: b makes a loader for the application.
package x7

object a {
    @JvmStatic
    fun b(context: android.content.Context): y4.g_2 = y4.g_2(context.applicationContext ?: context)
}
