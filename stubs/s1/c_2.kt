// Stand-in for Compose UI's Rect under its minified name.
package s1

data class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
