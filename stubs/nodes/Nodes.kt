// Stand-in for Compose's shared-element group and element under invented names.
package nodes

open class Group(@JvmField val key: Any?)

open class Element(@JvmField val key: Any?)
