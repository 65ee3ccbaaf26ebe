// Headless stand-in for Compose vector PathNode.LineTo under its minified name.
package y1

data class m_2(@JvmField val x: Float, @JvmField val y: Float)
