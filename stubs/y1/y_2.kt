// Headless stand-in for Compose vector PathNode.RelativeReflectiveQuadTo under its minified name.
package y1

data class y_2(@JvmField val dx: Float, @JvmField val dy: Float)
