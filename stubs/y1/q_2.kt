// Headless stand-in for Compose vector PathNode.ReflectiveQuadTo under its minified name.
package y1

data class q_2(@JvmField val x: Float, @JvmField val y: Float)
