// Headless stand-in for Compose vector PathNode.MoveTo under its minified name.
package y1

data class n_2(@JvmField val x: Float, @JvmField val y: Float)
