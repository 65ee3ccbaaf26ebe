/*
 * Holds one observable value for coroutine collectors and stores null as the FlowSupport.NULL
 * marker. Writers go through updateState, which swaps the value under the object lock and then
 * wakes each collector's slot. collect loops, emitting each changed value and suspending on its
 * slot between changes. The sequence counter is odd while a writer is notifying slots, so
 * concurrent writers only bump it and leave the rescan to that writer.
 */
package app.install.work

import app.almerex.coroutines.AbstractSlot
import app.almerex.coroutines.FlowSupport
import app.almerex.coroutines.Slot
import app.almerex.coroutines.StateSource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class StateCell<T>(
    initial: Any?,
) : AbstractSlot(), MutableState<T>, ValueSink<T>, StateSource {
    @Volatile
    private var `_state$volatile`: Any? = initial

    /**
     * Even when idle and odd while a notification pass runs; each write during a pass adds 2,
     * which keeps it odd and marks it changed.
     */
    @JvmField
    var sequence: Int = 0

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() = (STATE.get(this)).let { if (it === FlowSupport.NULL) null as T else (it as T) }

    override fun createSlot(): Slot = TextClassificationResult()

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(): Array<Slot?> = arrayOfNulls<TextClassificationResult>(2) as Array<Slot?>

    override suspend fun emit(value: T) {
        updateState(null, value ?: FlowSupport.NULL)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot() as TextClassificationResult
        try {
            val job = currentCoroutineContext()[Job]
            var prev: Any? = null
            while (true) {
                val cur = STATE.get(this)
                job?.ensureActive()
                // prev starts null, so the first pass emits; after that only values unequal to the
                // last emitted one are sent, so rapid writes can be conflated.
                if (prev == null || prev != cur) {
                    collector.emit((if (cur === FlowSupport.NULL) null else (cur as T)) as T)
                    prev = cur
                }
                // Suspend until updateState() signals this slot
                if (slot.ref.getAndSet(StateSupport.PENDING) !== StateSupport.NONE) {
                    // If updateState moves the slot from PENDING to NONE before the continuation
                    // is stored, this CAS fails and the collector resumes at once, so the update
                    // is not missed.
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.ref.compareAndSet(StateSupport.PENDING, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    fun compareAndSetValue(expect: T, update: T): Boolean {
        val e: Any = if (expect == null) FlowSupport.NULL else expect
        val u: Any = if (update == null) FlowSupport.NULL else update
        return updateState(e, u)
    }

    fun updateState(expected: Any?, newValue: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<Slot?>?
        synchronized(this) {
            val oldValue = STATE.get(this)
            // A non-null expected makes this a compare-and-set, while emit passes null to write
            // unconditionally.
            if (expected != null && oldValue != expected) return false
            // Writing an equal value returns true without touching sequence or waking collectors.
            if (oldValue == newValue) return true
            STATE.set(this, newValue)
            curSequence = sequence
            // Another writer is already notifying; adding 2 changes the count, so that writer's
            // final check fails and it runs another pass that delivers this value.
            if ((curSequence and 1) != 0) {
                sequence = curSequence + 2
                return true
            }
            curSequence += 1
            sequence = curSequence
            curSlots = slots
        }
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val stateSlots = curSlots as Array<TextClassificationResult?>?
            stateSlots?.forEach { slot ->
                if (slot != null) {
                    val ref = slot.ref
                    while (true) {
                        // Null marks an unused slot and NONE means a wake-up is already recorded.
                        // PENDING becomes NONE so the collector rechecks before suspending, and a
                        // stored continuation is swapped for PENDING and then resumed.
                        val w = ref.get() ?: break
                        if (w === StateSupport.NONE) break
                        if (w === StateSupport.PENDING) {
                            if (ref.compareAndSet(w, StateSupport.NONE)) break
                        } else {
                            if (ref.compareAndSet(w, StateSupport.PENDING)) {
                                @Suppress("UNCHECKED_CAST")
                                (w as CancellableContinuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
            synchronized(this) {
                // An unchanged sequence means no write arrived during the pass, so the counter
                // goes back to even and the writer finishes; otherwise the writer rescans with the
                // latest slots.
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ValueSink<T>? {
        // For example, capacity 1 with DROP_OLDEST keeps this cell, while capacity 5 or
        // BufferOverflow.SUSPEND goes to StateSupport.fuse.
        if ((capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            return StateSupport.fuse(this, context, capacity, onBufferOverflow)
        }
        return this
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<StateCell<*>, Any?> = AtomicReferenceFieldUpdater.newUpdater(
            StateCell::class.java,
            Any::class.java,
            "_state\$volatile"
        ) as AtomicReferenceFieldUpdater<StateCell<*>, Any?>
    }
}
