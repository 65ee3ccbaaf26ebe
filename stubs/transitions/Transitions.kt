// Stand-in for Compose's lazy layout / shared transition internals under invented names: a binding of bounds to a model, a transition between a group and an element.
package transitions

class Binding(@JvmField val bounds: ranges.Bounds, @JvmField val model: Any?)

class Transition(@JvmField val group: nodes.Group, @JvmField val entries: Any?, @JvmField val element: nodes.Element)
