// Stand-in for Compose's DrawScope context and node traversal (findNearestAncestor by key) under invented names.
package ui

import drawing.DrawNode

class DrawContext(@JvmField val drawParams: Params, @JvmField val layoutDirection: Any?) {
    /** The draw size, packed floats. */
    fun interface Params {
        fun size(): Long
    }
}

object NodeLookup {
    /** The nearest ancestor of [node] whose traversal key is [key], or null. */
    @JvmStatic
    fun find(node: DrawNode, key: Any?): DrawNode? {
        var n = node.parent
        while (n != null) {
            if (n.traverseKey == key) return n
            n = n.parent
        }
        return null
    }
}
