// Stand-in for Okio's AsyncTimeout under an invented name: a timeout queued, sorted by expiry, for the watchdog thread.
package io

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

open class TimeoutNode : okio.Timeout() {
    /** 0 idle, 1 queued, 2 timed out. */
    @JvmField
    var state: Int = 0

    /** System.nanoTime() at which this node expires. */
    @JvmField
    var timeoutAt: Long = 0L

    /** The next node in the queue (the head is a sentinel). */
    @JvmField
    var next: TimeoutNode? = null

    /** Called on the watchdog thread when this node expires. */
    open fun timedOut() {}

    companion object {
        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        /** Sentinel of the queue; null while no watchdog runs. */
        @JvmStatic
        var head: TimeoutNode? = null

        @JvmField
        val idleTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(60)

        @JvmField
        val idleTimeoutNanos: Long = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis)
    }
}
