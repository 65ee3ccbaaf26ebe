// Stand-in for Okio's AsyncTimeout.Watchdog under an invented name: wakes expired TimeoutNodes; ends after a minute idle.
package io

import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock

class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                var expired: TimeoutNode?
                TimeoutNode.lock.withLock {
                    expired = awaitExpired()
                    // The queue stayed empty for the whole idle wait: the watchdog ends.
                    if (expired === TimeoutNode.head) {
                        TimeoutNode.head = null
                        return
                    }
                }
                expired?.timedOut()
            } catch (_: InterruptedException) {
            }
        }
    }

    /** The first node once it has expired (unlinked), the head after an idle wait, else null. */
    private fun awaitExpired(): TimeoutNode? {
        val head = TimeoutNode.head ?: return null
        val node = head.next
        if (node == null) {
            val start = System.nanoTime()
            TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
            return if (head.next == null && System.nanoTime() - start >= TimeoutNode.idleTimeoutNanos) head else null
        }
        val waitNanos = node.timeoutAt - System.nanoTime()
        if (waitNanos > 0L) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            return null
        }
        head.next = node.next
        node.next = null
        node.state = 2
        return node
    }
}
