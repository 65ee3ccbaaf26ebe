// Stand-in for Compose snapshot's global apply-observer list and its lock under an invented name.
package app.snapshot

object ObserverRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val observers: MutableList<(Any?) -> Any?> = ArrayList()
}
