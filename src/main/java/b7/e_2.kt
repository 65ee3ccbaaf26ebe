/*
 * Runs one of eighteen suspend blocks, chosen by kind, with the three captured slots cast to
 * whatever that block needs; any kind above 17 takes the final flow-collecting branch. Each call
 * to invoke casts its slots afresh, so a slot holding the wrong type for its kind fails with a
 * ClassCastException at run time. Kind 10 builds a kind-9 instance around its own third slot, so
 * that block runs with the owner's d flag held true. Kind 1 goes through awaitBringIntoView, which
 * adds a request to the responder's queue and suspends until that request is resumed or cancelled.
 */
package b7

import catalog.InstallRequest
import com.solribex.almerex.install.InstallService
import app.install.InstallStateStore
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import l2.f1_2
import app.callback.Logger as Logging
import m2.x0_2
import org.prirorel.app.LaunchNotifier
import org.prirorel.app.NativeBridge
import org.prirorel.app.Table
import org.prirorel.app.TableLaunchListener
import org.prirorel.app.TableLoadCallback
import org.prirorel.app.TableManager
import org.prirorel.app.TableManagerWork
import org.prirorel.app.jni.PriroRelLogLevel
import org.prirorel.app.jni.PriroRelStatus
import t.v0_2
import app.state.f2_2
import app.state.h2
import app.state.m1_2
import app.state.o0_2
import app.widgets.n3_2
import y0.j1_2
import y0.l2_2
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import androidx.compose.foundation.gestures.Orientation

/**
 * Suspend blocks sharing one class: [kind] selects the block and the three slots hold what it captured.
 */
@OptIn(InternalCoroutinesApi::class)
class e_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : suspend (Any?) -> Any? {

    // Queues a bring-into-view request and suspends until it is served or cancelled.
    private suspend fun awaitBringIntoView(responder: v.h_2, localRect: d0.g_2) {
        // The bounds are read once before suspending: when they are null, or when M0 on the
        // responder and these bounds returns true, the call returns at once and nothing is queued.
        val bounds = localRect.invoke() as s1.c_2?
        if (bounds == null || v.h_2.M0(responder, bounds, 0L, 0L, 3)) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = v.f_2(localRect, continuation)
            // The queue and its backing list are shared with the cancellation handler registered
            // below, so both act on the same entries.
            val queue = responder.v_3
            val requests = queue.a
            // The bounds are read a second time inside the suspension, and if they are now null
            // the continuation resumes immediately without being queued.
            val currentBounds = localRect.invoke() as s1.c_2?
            if (currentBounds == null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            // The cancellation handler is registered before insertion, so a request cancelled
            // later is handed back to the queue through b0.s_2.
            continuation.invokeOnCancellation(b0.s_2(queue, 19, request) as (Throwable?) -> Unit)
            var inserted = false
            // The scan runs from the last entry (index f - 1) toward index 0, so later entries are
            // compared first.
            for (index in requests.f - 1 downTo 0) {
                // Entries whose own bounds are currently null are skipped and stay in place.
                val existing = (requests.d[index] as v.f_2).a.invoke() as s1.c_2? ?: continue
                val intersection = currentBounds.e(existing)
                // When e of the new bounds and an existing entry's bounds equals the new bounds,
                // the request goes directly after that entry and the scan stops.
                if (intersection == currentBounds) {
                    requests.a(index + 1, request)
                    inserted = true
                    break
                }
                // When the result matches neither rectangle, every entry from this index to the
                // end is cancelled with the same cause; for example, with f = 3 and index 1,
                // entries 2 and then 1 are cancelled.
                if (intersection != existing) {
                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                    var pending = requests.f - 1
                    if (index <= pending) {
                        while (true) {
                            (requests.d[pending] as v.f_2).b.cancel(cause)
                            if (pending == index) break
                            pending--
                        }
                    }
                }
            }
            // If no entry matched, the request is placed at index 0.
            if (!inserted) {
                requests.a(0, request)
            }
            // N0(0L) is called only while y_3 is false.
            if (!responder.y_3) {
                responder.N0(0L)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        // The value of kind alone picks the branch; the slots a branch does not read are ignored.
        return when (kind) {
            // Produces the flow into a channel and emits everything it receives
            0 -> {
                val collector = second as FlowCollector<Any?>
                val flow = third as ChannelFlow<Any?>
                // A capacity of -3 is replaced by Channel.BUFFERED, and any other value is used as
                // given, together with the flow's overflow policy.
                val capacity = if (flow.capacity == -3) Channel.BUFFERED else flow.capacity
                val channel = Channel<Any?>(capacity, flow.onBufferOverflow)
                // The producer's context is the collecting scope's context combined with the
                // flow's own context.
                val producer = z6.o_2((scope as CoroutineScope).newCoroutineContext(flow.context), channel)
                // With ATOMIC start the producer begins running even if it is cancelled before it
                // is dispatched.
                producer.start(CoroutineStart.ATOMIC, producer, f_2(flow, null, 0))
                // emitAll forwards every element from the producer's channel to the collector
                // until that channel is closed.
                collector.emitAll(producer)
            }
            1 -> {
                val node = first as d0.i
                // The node's r field is the responder, and the node is also captured in the d0.g_2
                // that supplies the rectangle.
                awaitBringIntoView(node.r, d0.g_2(node, second as f1_2, third as f2.d_2))
                Unit
            }
            2 -> {
                val owner = second as m0.j_2
                // u runs before the block and v runs afterwards on both success and failure; a
                // failure is rethrown only after v has run, and this also holds when u itself
                // throws.
                try {
                    owner.u?.invoke()
                    (third as n0.f_2).a(owner)
                } catch (e: Throwable) {
                    owner.v?.invoke()
                    throw e
                }
                owner.v?.invoke()
                Unit
            }
            // Sends pending snapshot apply notifications for each signal on the channel
            3 -> {
                val channel = third as Channel<Any?>
                try {
                    val iterator = channel.iterator()
                    while (iterator.hasNext()) {
                        // Each received element is only a signal, so its value is thrown away.
                        iterator.next()
                        m2.p1_2.b.set(false)
                        // The check reads shared state under the lock on k1.o_2.c, but k1.o_2.a()
                        // is called after that lock is released.
                        val hasPendingChanges = synchronized(k1.o_2.c) {
                            k1.o_2.j.h?.h() == true
                        }
                        if (hasPendingChanges) {
                            k1.o_2.a()
                        }
                    }
                } catch (e: Throwable) {
                    // A failure that is not already a CancellationException is wrapped in one,
                    // keeping the original as its cause, so the channel can be cancelled before
                    // the original error is rethrown.
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(e) }
                    channel.cancel(cause)
                    throw e
                }
                // A normal end of iteration, when the channel closes, still cancels the channel
                // with a null cause.
                channel.cancel(null)
                Unit
            }
            // Stages the table on the IO dispatcher, then loads it natively
            4 -> {
                val table = first as Table
                val listener = third as TableLaunchListener
                // A missing manager makes the call fail before any staging work starts.
                val manager = TableManager.instance
                    ?: throw IllegalStateException("TableManager not initialized")
                val callback = second as TableLoadCallback
                // Staging runs on the IO dispatcher and gives back a path, or null when staging
                // fails.
                val stagedPath = withContext(
                    Dispatchers.IO,
                    TableManagerWork(manager, table, u_2(8, callback), 2) as suspend CoroutineScope.() -> String?
                )
                if (stagedPath != null) {
                    // The result is true only when the native load returns the SUCCESS status
                    // value.
                    if (NativeBridge.jni.PriroRelLoadTable(stagedPath) == PriroRelStatus.SUCCESS.value) {
                        return true
                    }
                    Logging.log("Unable to load table: ", table.name, PriroRelLogLevel.ERROR)
                    // Both failure paths log the error, wait 500 ms, then call LaunchNotifier on
                    // the Main dispatcher, passing 1 after a failed load and 0 after a failed
                    // stage, and return false.
                    delay(500L)
                    withContext(Dispatchers.Main, LaunchNotifier(listener, 1) as suspend CoroutineScope.() -> Any?)
                    return false
                }
                Logging.log("Unable to stage table: ", table.name, PriroRelLogLevel.ERROR)
                delay(500L)
                withContext(Dispatchers.Main, LaunchNotifier(listener, 0) as suspend CoroutineScope.() -> Any?)
                false
            }
            // Collects install progress; the collection never completes normally
            5 -> {
                val service = first as InstallService
                // Reading value initializes the lazy store if it has not been created yet.
                val store = (service.stateStore as Lazy<*>).value as InstallStateStore
                store.progress.collect(app.install.work.ProgressCollector(second as String, service, third as InstallRequest, 2))
                // This throw is reached only if collect returns, so the branch never produces a
                // value.
                throw NoWhenBranchMatchedException()
            }
            6 -> {
                val state = second as y0.n2
                val changes = a3.p_2(d5.d_2(r0.h0_2(state, 1), null))
                changes.e(a7.c_2(third as r.c_2, 3, scope as CoroutineScope))
                Unit
            }
            7 -> {
                (first as x.j_2).a(second as x.k_2)
                (third as DisposableHandle?)?.dispose()
                Unit
            }
            8 -> {
                (first as x.j_2).a(second as x.i)
                (third as DisposableHandle?)?.dispose()
                Unit
            }
            // Marks the owner busy while the block runs
            9 -> {
                val busy = (second as v.l_2).d
                busy.value = true
                try {
                    (third as suspend (Any?) -> Any?).invoke(scope)
                } finally {
                    // The finally block clears the flag even when the block fails or is cancelled.
                    busy.value = false
                }
                Unit
            }
            10 -> {
                val owner = first as v.l_2
                val mutex = owner.c
                val priority = owner.b
                // coroutineScope does not return until t.y0_2 and every child it starts have
                // completed; the owner's c and b fields are passed along with the kind-9 wrapper.
                coroutineScope(
                    t.y0_2(second as v0_2, mutex, e_2(9, null, owner, third), priority, null)
                        as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            11 -> {
                val block = second as suspend (Any?) -> Any?
                block.invoke(b0.s_2(scope as n3_2, 20, third as o0_2))
                Unit
            }
            // Reports the stop velocity along the node's orientation
            12 -> {
                val node = second as o0_2
                val onStopped = node.P
                val velocity = (third as v.u_2).a
                // f is given -1.0 when Q is true and 1.0 otherwise, and its result is then reduced
                // with c for vertical nodes or b for every other orientation.
                val adjusted = i3.q_2.f(if (node.Q) -1.0f else 1.0f, velocity)
                val value = if (node.M == Orientation.Vertical) i3.q_2.c(adjusted) else i3.q_2.b(adjusted)
                (onStopped as suspend (Any?, Float) -> Any?).invoke(scope, value)
                Unit
            }
            13 -> {
                val block = second as suspend (Any?) -> Any?
                block.invoke(b0.s_2(scope as f2_2, 21, third as h2))
                Unit
            }
            14 -> {
                val node = second as h2
                // k is assigned before the block runs, so the block already sees it; the block is
                // passed node.l rather than the scope.
                node.k = scope as m1_2
                (third as suspend (Any?) -> Any?).invoke(node.l)
                Unit
            }
            15 -> {
                val block = first as suspend (l1_2, s1.b_2) -> Any?
                val pointer = second as l1_2
                val position = (third as f2.x_2).c
                // The raw position value from c is wrapped in s1.b_2 before it is passed to the
                // block.
                block.invoke(pointer, s1.b_2(position))
                Unit
            }
            16 -> {
                (second as Job).join()
                (third as suspend (Any?) -> Any?).invoke(scope)
                Unit
            }
            17 -> {
                (second as suspend CoroutineScope.(x0_2) -> Any?).invoke(scope as CoroutineScope, third as x0_2)
                Unit
            }
            // Collects the flow into the producer, switching context unless it is empty
            else -> {
                val flow = third as Flow<Any?>
                val context = second as CoroutineContext
                // With an empty context the flow is collected directly in the current coroutine;
                // any other context moves collection into withContext, and the scope is cast to
                // j1_2 in both cases.
                if (context == EmptyCoroutineContext) {
                    flow.collect(s5.m_2(scope as j1_2, 1))
                } else {
                    withContext(context, l2_2(flow, scope as j1_2, null, 0) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
        }
    }
}
