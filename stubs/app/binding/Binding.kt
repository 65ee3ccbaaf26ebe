// Stand-in for a Compose binder and its wrapper under invented names.
package app.binding

open class Binder(@JvmField val target: Any? = null)

class Wrapper(@JvmField val binder: Binder)
