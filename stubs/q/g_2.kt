// Headless stand-in for Compose's fling calculator under its minified name.
package q

class g_2(@JvmField val friction: Float, @JvmField val density: Any?)
