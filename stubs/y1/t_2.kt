// Headless stand-in for Compose vector PathNode.RelativeHorizontalTo under its minified name.
package y1

data class t_2(@JvmField val dx: Float)
