// Headless stand-in for Compose vector PathNode.RelativeQuadTo under its minified name.
package y1

data class w(@JvmField val dx1: Float, @JvmField val dy1: Float, @JvmField val dx2: Float, @JvmField val dy2: Float)
