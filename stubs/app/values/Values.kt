// Stand-in for Compose's composition-local map holder and its versioned element under invented names.
package app.values

class Holder(@JvmField var current: Any?)

class Element(@JvmField val version: Int)
