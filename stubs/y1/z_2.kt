// Headless stand-in for Compose vector PathNode.RelativeVerticalTo under its minified name.
package y1

data class z_2(@JvmField val dy: Float)
