// Stand-in for Coil's ImageLoader under its minified name: a loader bound to the application context.
package y4

class g_2(@JvmField val context: android.content.Context)
