// Stand-in for Compose's shared-bounds binder, its model and presenter under invented names.
package app.callbacks

class Binder(@JvmField val owner: Owner) {
    interface Owner {
        /** transitions.LazyState of ranges.Bounds. */
        val bounds: Any?
    }
}

open class Model

class Presenter(@JvmField val binder: Binder, @JvmField val model: Model, @JvmField val binding: transitions.Binding)
