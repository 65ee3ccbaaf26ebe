// Stand-in for kotlinx.coroutines' internal StateFlowSlot: a collector's wake-up cell (null free, NONE, PENDING or its continuation).
package app.install.work

import app.almerex.coroutines.AbstractSlot
import app.almerex.coroutines.Slot
import java.util.concurrent.atomic.AtomicReference

class TextClassificationResult : Slot() {
    @JvmField
    val ref = AtomicReference<Any?>(null)

    override fun allocateLocked(owner: AbstractSlot): Boolean {
        if (ref.get() != null) return false
        ref.set(StateSupport.NONE)
        return true
    }

    override fun freeLocked(owner: AbstractSlot) {
        ref.set(null)
    }
}
