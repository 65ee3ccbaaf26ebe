// Headless stand-in for Compose vector PathNode.VerticalTo under its minified name.
package y1

data class a0_2(@JvmField val y: Float)
