// Headless stand-in for Compose vector PathNode.HorizontalTo under its minified name.
package y1

data class l_2(@JvmField val x: Float)
