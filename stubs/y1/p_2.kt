// Headless stand-in for Compose vector PathNode.ReflectiveCurveTo under its minified name.
package y1

data class p_2(@JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float)
