// Headless stand-in for Compose vector PathNode.RelativeMoveTo under its minified name.
package y1

data class v_2(@JvmField val dx: Float, @JvmField val dy: Float)
