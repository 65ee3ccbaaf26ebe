// Stand-in for the node a render effect is made for under an invented name.
package app.layout

open class LayoutTarget(@JvmField val node: Any? = null)
