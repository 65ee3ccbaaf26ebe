// Stand-in for kotlinx.coroutines' internal AbstractSharedFlowSlot (one collector's place in a flow).
package app.almerex.coroutines

abstract class Slot {
    /** Claims this slot for a collector; false when it is taken. Called under the owner's lock. */
    abstract fun allocateLocked(owner: AbstractSlot): Boolean

    /** Gives the slot back. Called under the owner's lock. */
    abstract fun freeLocked(owner: AbstractSlot)
}
