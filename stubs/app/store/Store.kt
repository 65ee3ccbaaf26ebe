// Stand-in for Compose's ManagedValuesStore (entered once into a composition, unless disposed) under an invented name.
package app.store

class Store {
    @JvmField
    var disposed = false

    @JvmField
    var entered = false

    @JvmField
    var enterCount = 0

    fun enter() {
        enterCount++
    }
}
