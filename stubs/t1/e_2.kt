// Stand-in for Compose UI's ImageBitmap (Android) under its minified name: wraps a Bitmap.
package t1

class e_2(@JvmField val a: android.graphics.Bitmap)
