// Headless stand-in for Compose vector PathNode.RelativeCurveTo under its minified name.
package y1

data class s_2(@JvmField val dx1: Float, @JvmField val dy1: Float, @JvmField val dx2: Float, @JvmField val dy2: Float, @JvmField val dx3: Float, @JvmField val dy3: Float)
