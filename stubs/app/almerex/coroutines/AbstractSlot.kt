// Stand-in for kotlinx.coroutines' internal AbstractSharedFlow (the slot pool of a shared or state flow).
package app.almerex.coroutines

abstract class AbstractSlot {
    @JvmField
    protected var slots: Array<Slot?>? = null

    private var nCollectors = 0
    private var nextIndex = 0

    protected abstract fun createSlot(): Slot

    protected abstract fun createSlotArray(): Array<Slot?>

    /** Takes a free slot for a new collector, growing the array (doubling) when all are in use. */
    protected fun allocateSlot(): Slot = synchronized(this) {
        var cur = slots ?: createSlotArray().also { slots = it }
        if (nCollectors >= cur.size) {
            cur = cur.copyOf(2 * cur.size)
            slots = cur
        }
        var index = nextIndex
        var slot: Slot
        while (true) {
            slot = cur[index] ?: createSlot().also { cur[index] = it }
            index++
            if (index >= cur.size) index = 0
            if (slot.allocateLocked(this)) break
        }
        nextIndex = index
        nCollectors++
        slot
    }

    protected fun freeSlot(slot: Slot) {
        synchronized(this) {
            nCollectors--
            if (nCollectors == 0) nextIndex = 0
            slot.freeLocked(this)
        }
    }
}
