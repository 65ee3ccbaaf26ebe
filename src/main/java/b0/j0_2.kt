/*
 * Defines one suspend function object that holds a case number and a captured value, and runs the
 * branch for that number when invoked. Each constructor fixes the case: the no-argument one picks
 * 12, the state-and-index one picks 0, the block one picks 6, and the remaining one takes any case
 * with index 0. Most branches cast the captured value to the type that branch expects, so the case
 * and the object must match or the cast fails at run time. Every branch that finishes returns Unit
 * except case 13.
 */
package b0

import android.content.Intent
import android.widget.Magnifier
import com.solribex.almerex.player.AlmerexPlayerActivity
import f2.s0
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.prirorel.app.ActivityCallback
import org.prirorel.app.TableManager
import org.prirorel.app.LoaderTask
import org.prirorel.app.PriroRelActivity
import org.prirorel.app.NativeBridge
import r.j1_2
import t.t0
import app.state.h1_2
import app.widgets.d4_2
import y0.l2_2
import y0.q_2
import y0.z0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel

/**
 * Suspend block whose work is picked by [caseIndex]; [content] is the captured object
 * and [index] the item index used by case 0.
 */
@Suppress("UNCHECKED_CAST")
class j0_2(
    private val caseIndex: Int,
    private val content: Any?,
    private val index: Int,
) : suspend (Any?) -> Any? {

    /**
     * Selects case 12, which reads only the invocation argument, so it needs no captured value.
     */
    constructor() : this(12, null, 0)

    constructor(state: k0_2, index: Int) : this(0, state, index)

    /**
     * The captured value comes first and the case second, the reverse of the primary constructor's
     * order.
     */
    constructor(content: Any?, caseIndex: Int) : this(caseIndex, content, 0)

    /**
     * Case 6 only calls the stored block, so wrapping it here gives it the one-argument shape and
     * ignores the invocation argument.
     */
    constructor(block: suspend () -> Any?) : this(6, block, 0)

    /**
     * Only case 12 reads the argument, and it requires a CoroutineScope; every other case ignores
     * it.
     */
    override suspend fun invoke(scope: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Moves the position to the item at [index] with no offset.
                val state = content as k0_2
                val position = state.d
                // The layout info is cleared only when the target index differs or the offset is
                // nonzero. For example, sitting at index 3 with offset 0 and requesting 3 skips
                // the reset, but sitting at index 3 with offset 5 does not.
                if ((position.b as z0_2).g() != index || (position.c as z0_2).g() != 0) {
                    val layoutInfo = state.m
                    layoutInfo.c()
                    layoutInfo.b_3 = null
                }
                position.i(index, 0)
                position.d = null
                state.j?.k()
            }
            1 -> {
                val animatable = (content as p0.k_2).f_3 as r.k_2
                val spec = r.d_2.k(0.0f, 400.0f, 0.5f, 1)
                r.d_2.e(animatable, 0.0f, spec, f0_2(28))
            }
            2 -> {
                val node = content as s0
                with(node.t) { node.invoke() }
            }
            3 -> {
                val holder = content as p0.g_2
                coroutineScope(androidx.lifecycle.q_2(holder, null, 2) as suspend CoroutineScope.() -> Any?)
            }
            4 -> {
                // Runs the pending request on the IO dispatcher and opens the Almerex player when it reports success.
                val activity = content as PriroRelActivity
                // The !! on the next line relies on this check, and there is no suspension between
                // the two reads.
                if (!activity.viewModel.enabled.value || activity.viewModel.launchRequest == null) {
                    return Unit
                }
                val request = activity.viewModel.launchRequest!!
                val callback = ActivityCallback(activity, 1)
                // The IO work uses the view model of the activity held by NativeBridge, which may
                // not be this activity. If none is held, the launch counts as failed without
                // running the request.
                val current = NativeBridge.activity
                val viewModel = current?.viewModel
                val launched = if (current != null && viewModel != null) {
                    withContext(
                        Dispatchers.IO,
                        b7.e_2(4, request, callback, viewModel) as suspend CoroutineScope.() -> Any?
                    )
                } else {
                    false
                }
                // The IO block's result is cast to Boolean, so it must return one. A false result
                // takes the fallback path.
                if (launched as Boolean) {
                    activity.startActivity(Intent(activity, AlmerexPlayerActivity::class.java))
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                } else {
                    activity.fallback.d(null)
                }
            }
            5 -> {
                // The message is passed on only after 250 ms, so a cancellation during the delay
                // drops it.
                delay(250L)
                val message = content as String
                w8.d_2.r.q(message)
            }
            6 -> {
                (content as suspend () -> Any?).invoke()
            }
            7 -> {
                val loader = content as TableManager
                withContext(Dispatchers.IO, LoaderTask(loader) as suspend CoroutineScope.() -> Any?)
            }
            8 -> {
                // Works like case 7 but reads the loader from a shared reference when the block
                // runs, so it sees whatever the reference holds at that moment.
                val loader = (content as Ref.ObjectRef<*>).element as TableManager
                withContext(Dispatchers.IO, LoaderTask(loader) as suspend CoroutineScope.() -> Any?)
            }
            9 -> {
                // Fresh references are created on each invocation and passed to the collector, so
                // no two runs share them.
                val first = Ref.ObjectRef<Any?>()
                val second = Ref.ObjectRef<Any?>()
                val third = Ref.ObjectRef<Any?>()
                val node = content as t.y_2
                val flow = node.r.a_2
                flow.collect(b7.k_2(first, second, third, node, 2))
            }
            10 -> {
                val node = content as t.d0_2
                f.a.t(node, null)
            }
            11 -> {
                // Updates the magnifier on every frame while it is shown.
                val node = content as t0
                node.B?.a()
                // The loop has no exit condition and ends only when something inside it throws.
                while (true) {
                    if (node.w != null) {
                        q_2.p(coroutineContext).a(k1.a(j1_2(24), 1))
                        node.w?.let { (it.e as Magnifier).update() }
                    }
                    node.B?.a()
                }
            }
            12 -> {
                // Waits for frames as long as the scope is active.
                val coroutineScope = scope as CoroutineScope
                while (coroutineScope.coroutineContext.isActive) {
                    q_2.p(coroutineContext).a(j1_2(24))
                }
            }
            13 -> {
                val node = content as h1_2
                // Unlike the other cases, this returns the block's result instead of Unit.
                return coroutineScope { app.almerex.coroutines.ContinuationBlock(22, secondCapture = node.e).run(this) }
            }
            14 -> {
                val ref = Ref.ObjectRef<Any?>()
                val node = content as d4_2
                val flow = node.r.a_2
                flow.collect(a7.c_2(ref, 5, node))
            }
            else -> {
                // Any case number outside 0 to 14, negative ones included, lands here.
                val target = content as z4.k_2
                val source = a3.p_2(d5.d_2(w5.b_2(1, target), null))
                val block = app.install.work.TransformCollector(l2_2(target, null) as suspend (Any?) -> Any?)
                val flow: Flow<Any?> = b7.l_2(block, source, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
                // Collection suspends until the flow completes, so this case returns only after
                // the source ends.
                flow.collect(z4.g_2(target))
            }
        }
        return Unit
    }
}
