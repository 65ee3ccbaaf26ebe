/*
 * Dispatches on a case index fixed at construction to one of twenty-nine coroutine bodies,
 * numbered 0 to 28, with a fallback branch for any other index. Each body casts the captured
 * receiver and second capture, and in some cases label or the invocation argument, to the types it
 * needs, so a capture of the wrong type fails with ClassCastException at that cast. Because invoke
 * forwards to run, an instance can be passed wherever a suspend (Any?) -> Any? lambda is expected.
 * Some bodies make one call and return Unit, while others loop or suspend until cancelled and do
 * their cleanup in finally blocks.
 */
package app.almerex.coroutines

import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.MutatePriority
import app.callbacks.a0_2
import app.shell.g0_2
import com.solribex.almerex.R
import f2.b0_2
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import m2.a2_2
import m2.g2_2
import m2.q0_2
import m2.t1_2
import m2.u1_2
import m2.z2_2
import org.prirorel.app.EventHandler
import org.prirorel.app.TableManager
import org.prirorel.app.TableManagerWork
import org.prirorel.app.ProgressListener
import org.prirorel.app.TableRequest
import app.state.b1_2
import app.state.h1_2
import app.state.h2
import app.state.l1_2
import app.state.p2
import app.widgets.o3_2
import y0.c1_2
import y0.j1_2
import y0.q1_2
import y0.t0
import y0.y0_2
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * Runs one of several coroutine bodies, selected by [caseIndex].
 *
 * [receiver] and [secondCapture] hold the captured values of the selected body;
 * [label] holds a captured int where a body needs one.
 */
class ContinuationBlock(
    val caseIndex: Int,
    var label: Int = 0,
    var receiver: Any? = null,
    var secondCapture: Any? = null
) : suspend (Any?) -> Any? {
    /**
     * Calling the object and calling run give the same result, because invoke only forwards its
     * argument.
     */
    override suspend fun invoke(argument: Any?): Any? = run(argument)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(argument: Any?): Any? {
        // An index outside 0..28 is not an error; it runs the else branch.
        return when (caseIndex) {
            0 -> {
                val task = secondCapture as FlowCollector<Any?>
                // Case 0 emits the invocation argument as it is, including null, to the collector
                // held in secondCapture.
                task.emit(argument)
                Unit
            }
            1 -> {
                f.a.t(receiver as d0.i, secondCapture as d0.f_2)
                Unit
            }
            2 -> {
                val scope = receiver as b0_2
                val state = secondCapture as r0.w0_2
                p2.c(scope, null, g0.o_2(state, 1), 7)
                Unit
            }
            3 -> {
                f.a.t(receiver as l3.n_2, b3.m_2(9, secondCapture as s1.c_2))
                Unit
            }
            4 -> {
                val owner = argument as u1_2
                val view = secondCapture as q0_2
                // Case 4 does not resume the continuation itself, so this body ends through
                // cancellation. Before it suspends, it calls b() on the platform service and
                // stores a new object in inputService.b, and it registers the handler built from
                // owner and view to run on cancellation.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val inputService = view.e
                    val platformService = inputService.a
                    platformService.b()
                    inputService.b.set(g0_2(inputService, platformService))
                    continuation.invokeOnCancellation(f2.d0_2(owner, 5, view) as (Throwable?) -> Unit)
                }
            }
            5 -> {
                val recomposer = receiver as q1_2
                val view = secondCapture as View
                try {
                    // Case 5 suspends until the flow u yields an element that the predicate
                    // accepts; the finally block runs on completion and on cancellation alike.
                    recomposer.u.first(app.install.work.StartupTask(3) as suspend (Any?) -> Boolean)
                } finally {
                    // Drop the view's composition context only if it still points at this recomposer.
                    if (z2_2.b(view) == recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            6 -> {
                val flow: Flow<Any?> = receiver as Flow<Any?>
                flow.collect(app.install.work.ValueCollector(1, secondCapture as a2_2))
            }
            7 -> {
                val scope = argument as CoroutineScope
                // Case 7 repeats for as long as the scope is active, and each pass first suspends
                // in the call just below before it looks at the popup.
                while (scope.isActive) {
                    if (coroutineContext[t1_2.d] != null) {
                        // If the context holds an element under the key t1_2.d, the loop throws
                        // instead of continuing.
                        throw ClassCastException()
                    }
                    y0.q_2.p(coroutineContext).a(m3.c_2.g)
                    val popup = secondCapture as m3.x_2
                    val location = popup.E
                    if (!popup.isAttachedToWindow) {
                        // A detached popup skips the position check for this pass.
                        continue
                    }
                    // The old coordinates are read before getLocationOnScreen overwrites the same
                    // array. For example, a stored (100, 200) against a new (100, 240) differs, so
                    // popup.k() runs; an unchanged (100, 200) skips it.
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.o.getLocationOnScreen(location)
                    // Only react when the anchor has moved on screen.
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    popup.k()
                }
                Unit
            }
            8 -> {
                val callback = receiver as (Int, String) -> Any?
                callback(label, secondCapture as String)
                Unit
            }
            9 -> {
                val state = secondCapture as t0<Any?>
                // The string is produced on the IO dispatcher, and state.value is assigned only
                // after withContext returns, back on the caller's context.
                state.value = withContext(Dispatchers.IO, app.install.work.StartupTask(2) as suspend CoroutineScope.() -> String)
                Unit
            }
            10 -> {
                val fields = receiver as org.prirorel.app.TableLoader
                val jobString = label
                val statusText = secondCapture as String
                // Case 10 writes label to progress before it writes secondCapture to status.
                fields.progress.value = jobString
                fields.status.value = statusText
                Unit
            }
            11 -> {
                // Case 11 throws IllegalStateException before any IO work starts if the manager
                // has not been created yet.
                val manager = TableManager.instance ?: error("TableManager not initialized")
                val textPresetGroup2 = receiver as TableRequest
                val name = secondCapture as EventHandler
                withContext(
                    Dispatchers.IO,
                    TableManagerWork(manager, textPresetGroup2, ProgressListener(name), 1) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            12 -> {
                y0.q_2.p(coroutineContext).a(k1.a(r.j1_2(24), 1))
                // If i() returns null, case 12 returns Unit without collecting anything.
                val flow = (receiver as p0.b_2).i() ?: return Unit
                flow.collect(app.install.work.ValueCollector(2, secondCapture as p0.k_2))
            }
            13 -> {
                val cursor = secondCapture as p0.g_2
                // Case 13 cancels any previous job and waits for it to finish before it writes to
                // cursor.c, so the earlier loop has stopped by the time this one starts.
                val job = receiver as Job?
                if (job != null) {
                    job.cancel(null)
                    job.join()
                }
                try {
                    cursor.c.h(1.0f)
                    // When cursor.a is false, the value stays at 1.0 until cancellation, and the
                    // finally block then sets it to 0.0.
                    if (!cursor.a) {
                        awaitCancellation()
                    }
                    delay(500L)
                    // Blink: hidden for 500 ms, then visible for 500 ms.
                    while (true) {
                        cursor.c.h(0.0f)
                        delay(500L)
                        cursor.c.h(1.0f)
                        delay(500L)
                    }
                } finally {
                    // The loop above has no normal exit, so this reset to 0.0 runs when the body
                    // is cancelled or fails.
                    cursor.c.h(0.0f)
                }
            }
            14 -> {
                g2_2.a(receiver as p0.m_2, secondCapture as MutableSharedFlow<Any?>)
            }
            15 -> {
                val classifier = receiver as TextClassifier?
                if (classifier != null) {
                    // Case 15 returns the block's result, or returns null without calling the
                    // block when no classifier was captured.
                    val block = secondCapture as suspend (TextClassifier) -> Any?
                    block(classifier)
                } else {
                    null
                }
            }
            16 -> {
                val vPinMAME = receiver as s2.c_2
                val mogis = secondCapture as Runnable
                val state = vPinMAME.f
                // Passes the current value negated, so 0.3 becomes -0.3.
                state.b(0.0f - state.b)
                (vPinMAME.c.e as c1_2).value = false
                // The runnable runs only after both state changes above have been made.
                mogis.run()
                Unit
            }
            17 -> {
                val scope = argument as j1_2
                val managerRef = Ref.ObjectRef<Any?>()
                // Poll until the table manager has been created.
                while (managerRef.element == null) {
                    managerRef.element = runCatching {
                        TableManager.instance ?: error("TableManager not initialized")
                    }.getOrNull()
                    if (managerRef.element == null) {
                        delay(250L)
                    }
                }
                // The IO work finishes before collection of tables begins; the collection then
                // lasts until the flow completes or the body is cancelled.
                withContext(Dispatchers.IO, b0.j0_2(managerRef, 8) as suspend CoroutineScope.() -> Any?)
                (managerRef.element as TableManager).tables.collect(s5.m_2(scope, 0))
            }
            18 -> {
                (receiver as x.j_2).a(secondCapture as x.g_2)
                Unit
            }
            19 -> {
                (receiver as x.j_2).a(secondCapture as x.h_2)
                Unit
            }
            20 -> {
                val scope = argument as CoroutineScope
                val node = secondCapture as u0.a
                val flow = node.r.a_2
                flow.collect(a7.c_2(node, 4, scope))
            }
            21 -> {
                val animatable = (receiver as a0_2).c as r.c_2
                r.c_2.c(animatable, 0.0f, secondCapture as r.j_2, null, 12)
                Unit
            }
            22 -> {
                val scope = argument as CoroutineScope
                // Case 22 launches a child job and then waits for one element from the channel.
                // The finally block cancels the child whether the receive succeeds, fails or is
                // cancelled, and the body returns the received value cast to v.c1_2.
                val job = scope.launch(block = b0.j0_2() as suspend CoroutineScope.() -> Unit)
                try {
                    val channel: ReceiveChannel<Any?> = secondCapture as Channel<Any?>
                    channel.receive() as v.c1_2
                } finally {
                    job.cancel(null)
                }
            }
            23 -> {
                val scope = argument as CoroutineScope
                val handler = secondCapture as h1_2
                try {
                    // Case 23 reads and handles one event per pass while the scope is active, and
                    // clears handler.g on any exit.
                    while (scope.coroutineContext.isActive) {
                        val event = handler.e.a() as v.c1_2
                        val firstBound = handler.d.x(b1_2.a)
                        val secondBound = handler.d.x(b1_2.b)
                        h1_2.a(handler, handler.a_2, event, firstBound, secondBound)
                    }
                } finally {
                    handler.g = null
                }
                Unit
            }
            24 -> {
                val logic = receiver as h2
                logic.f(MutatePriority.UserInput, secondCapture as suspend (Any?) -> Unit)
                Unit
            }
            25 -> {
                val event = receiver as v.u_2
                // The direction is -1 when event.b is true and 1 otherwise, and it is combined
                // with event.a into the velocity passed to logic.b.
                val direction = if (event.b) -1.0f else 1.0f
                val logic = (secondCapture as v.a2_2).Q
                val velocity = i3.q_2.f(direction, event.a)
                logic.b(velocity, false)
                Unit
            }
            26 -> {
                (receiver as Job).join()
                (secondCapture as l1_2).e()
                Unit
            }
            27 -> {
                val field = receiver as o3_2
                val running = field.l
                // Case 27 keeps the flag true for the whole scoped work, and the finally block
                // resets it even when that work throws or is cancelled.
                running.value = true
                try {
                    coroutineScope(
                        t.y0_2(MutatePriority.UserInput, field.q, secondCapture as b7.e_2, field.p, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                } finally {
                    running.value = false
                }
                Unit
            }
            28 -> {
                val f = receiver as Function0<*>
                val tables = secondCapture as y0_2
                // Case 28 calls h(0.0f), waits 300 ms and then invokes f; a cancellation during
                // the delay means f is never called.
                tables.h(0.0f)
                delay(300L)
                f.invoke()
                Unit
            }
            else -> {
                // The else branch creates a fresh list on each run and hands it, together with the
                // captured state, to the collector of the flow.
                val list = ArrayList<Any?>()
                val flow = (receiver as x.j_2).a_2
                flow.collect(a7.c_2(list, 6, secondCapture as t0<Any?>))
            }
        }
    }
}
