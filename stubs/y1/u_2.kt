// Headless stand-in for Compose vector PathNode.RelativeLineTo under its minified name.
package y1

data class u_2(@JvmField val dx: Float, @JvmField val dy: Float)
