/*
 * Runs one of five resumable suspending tasks, chosen by mode, as a label-driven state machine.
 * invoke builds a fresh instance through create and calls invokeSuspend(Unit). A later call to
 * invokeSuspend continues at the step stored in label. Before any call that may return
 * COROUTINE_SUSPENDED, the code sets label to the following step and keeps whatever that step
 * needs in result. Constructors and create use the same target, payload, packedValue and result
 * slots, and result also carries create's first argument for modes 2 and 4.
 */
package app.ui.handlers

import android.view.textclassifier.TextClassifier
import app.state.f2_2
import app.state.h2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class SuspendWorker : e6.i, (Any?, Any?) -> Any? {

    /**
     * 0 means not started, and every other value names the step to resume at. A value that a mode
     * does not handle throws IllegalStateException.
     */
    var label: Int = 0
    val mode: Int
    val target: Any?
    val payload: Any?
    val packedValue: Long
    /**
     * Holds an input (the node in mode 1, or create's first argument in modes 2 and 4) as well as
     * values that must survive a suspension.
     */
    var result: Any? = null

    /**
     * Mode 2 constructor. The TextClassifier arrives later, in result, through create.
     */
    constructor(packedValue: Long, continuation: Continuation<Any?>?, text: CharSequence, owner: r0.q_2) : super(2, continuation) {
        mode = 2
        target = owner
        payload = text
        this.packedValue = packedValue
    }

    /**
     * General constructor, used by create for modes 0, 3 and 4 with each explicit mode.
     */
    constructor(target: Any?, packedValue: Long, payload: Any?, continuation: Continuation<Any?>?, mode: Int) : super(2, continuation) {
        this.mode = mode
        this.target = target
        this.packedValue = packedValue
        this.payload = payload
    }

    /**
     * Mode 1 constructor. The node is kept in result, not in target.
     */
    constructor(node: m0.g_2, packedValue: Long, request: n0.f_2, onRequest: m0.f_2, continuation: Continuation<Any?>?) : super(2, continuation) {
        mode = 1
        result = node
        this.packedValue = packedValue
        target = request
        payload = onRequest
    }

    /**
     * Copies this instance's inputs into a new one bound to c, so each invoke starts at label 0
     * whatever state this instance is in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(h: Any?, c: Continuation<Any?>): Continuation<Any?> = when (mode) {
        0 -> SuspendWorker(target as y0.t0<Any?>, packedValue, payload as x.j_2?, c, 0)
        1 -> SuspendWorker(
            result as m0.g_2,
            packedValue,
            target as n0.f_2,
            payload as m0.f_2,
            c
        )
        2 -> SuspendWorker(
            packedValue,
            c,
            payload as CharSequence,
            target as r0.q_2
        ).also { it.result = h }
        3 -> SuspendWorker(target as Job, packedValue, payload as x.j_2?, c, 3)
        else -> SuspendWorker(target as h2, packedValue, payload as Ref.FloatRef, c, 4).also { it.result = h }
    }

    /**
     * All branches behave the same: p2 must be a Continuation, and the new instance runs at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0, 1, 3 -> (create(p1, p2 as Continuation<Any?>) as SuspendWorker).invokeSuspend(Unit)
        2 -> (create(p1, p2 as Continuation<Any?>) as SuspendWorker).invokeSuspend(Unit)
        else -> (create(p1, p2 as Continuation<Any?>) as SuspendWorker).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(p1: Any): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val a0 = Unit

        when (mode) {
            0 -> {
                val layoutDirection = payload as x.j_2?
                val g = target as y0.t0<Any?>
                val label = label
                when (label) {
                    0 -> {
                        x1.b_2.m(p1)
                        val existingBrushRef = g.value as x.l_2?
                        if (existingBrushRef != null) {
                            val b = x.k_2(existingBrushRef)
                            if (layoutDirection != null) {
                                this.result = g
                                this.label = 1
                                if (layoutDirection.a(b, this) == coroutineSuspended) {
                                    return coroutineSuspended
                                }
                            }
                            // g.value is cleared before the new value is built, whether or not
                            // layoutDirection is null.
                            g.value = null
                        }
                        val returnValue = x.l_2(
                            packedValue
                        )
                        // A new x.l_2 built from packedValue goes to layoutDirection.a and is
                        // saved in result for step 2. With a null layoutDirection, it is stored in
                        // g directly and nothing suspends.
                        if (layoutDirection != null) {
                            this.result = returnValue
                            this.label = 2
                            if (layoutDirection.a(returnValue, this) == coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        g.value = returnValue
                    }
                    1 -> {
                        val p1Val = result as y0.t0<Any?>
                        x1.b_2.m(p1)
                        p1Val.value = null
                        val returnValue = x.l_2(
                            packedValue
                        )
                        if (layoutDirection != null) {
                            this.result = returnValue
                            this.label = 2
                            if (layoutDirection.a(returnValue, this) == coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        g.value = returnValue
                    }
                    // Step 2 stores the value that was saved before suspending.
                    2 -> {
                        val p1Val = result as x.l_2
                        x1.b_2.m(p1)
                        g.value = p1Val
                    }
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return a0
            }
            1 -> {
                val label = label
                when (label) {
                    0 -> {
                        x1.b_2.m(p1)
                        val frameContentCache = (result as m0.g_2).t
                        // With no t on the node, step 0 goes straight to the request. Otherwise an
                        // r0.n0_2 built on t.g, with this worker as its continuation, runs first.
                        if (frameContentCache != null) {
                            this.label = 1
                            if (r0.n0_2(
                                    frameContentCache.g,
                                    this,
                                    0
                                ).invokeSuspend(a0) == coroutineSuspended
                            ) {
                                return coroutineSuspended
                            }
                        }
                    }
                    // Step 1 falls through to the request call below.
                    1 -> x1.b_2.m(p1)
                    2 -> {
                        x1.b_2.m(p1)
                        return a0
                    }
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                // label is set to 2 before target.a is called, so a resume after that call only
                // returns Unit.
                this.label = 2
                if ((target as n0.f_2).a(
                        payload as m0.f_2,
                        this
                    ) == coroutineSuspended
                ) {
                    return coroutineSuspended
                }
                return a0
            }
            2 -> {
                val label = label
                when (label) {
                    0 -> {
                        x1.b_2.m(p1)
                        // create's first argument must be a TextClassifier, because it is cast to
                        // one here.
                        val contentCache = result as TextClassifier
                        this.label = 1
                        if (r0.q_2.a(target as r0.q_2, payload as CharSequence, packedValue, contentCache, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> x1.b_2.m(p1)
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return a0
            }
            3 -> {
                val layoutDirection = payload as x.j_2
                val label = label
                // returnValue is assigned on every path that reaches the final call: from the new
                // copy after steps 0 and 1, or from result on step 2. Step 3 returns before that
                // call.
                lateinit var returnValue: x.m_2
                run {
                    when (label) {
                        0 -> {
                            x1.b_2.m(p1)
                            this.label = 1
                            // Step 0 waits for the target Job through Job.join, started with this
                            // worker as its completion.
                            if (suspend { (target as Job).join() }.startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        1 -> x1.b_2.m(p1)
                        // The run block lets step 2 skip the building and go straight to the final
                        // call.
                        2 -> {
                            returnValue = result as x.m_2
                            x1.b_2.m(p1)
                            return@run
                        }
                        3 -> {
                            x1.b_2.m(p1)
                            return a0
                        }
                        else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                    }
                    val layout = x.l_2(
                        packedValue
                    )
                    // The fresh x.l_2 goes to layoutDirection.a while its x.m_2 wrapper is saved.
                    // That wrapper is what the final call sends.
                    val copy = x.m_2(layout)
                    returnValue = copy
                    this.result = copy
                    this.label = 2
                    if (layoutDirection.a(layout, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // result is cleared and label is set to 3 before the last call.
                this.result = null
                this.label = 3
                if (layoutDirection.a(
                        returnValue,
                        this
                    ) == coroutineSuspended
                ) {
                    return coroutineSuspended
                }
                return a0
            }
            else -> {
                val label = label
                when (label) {
                    0 -> {
                        val h2Val = target as h2
                        x1.b_2.m(p1)
                        // result here is create's first argument, cast to f2_2.
                        val angle = result as f2_2
                        val density = h2Val.g(packedValue)
                        val contentCache = g0.r_2(
                            payload as Ref.FloatRef,
                            h2Val,
                            angle,
                            4
                        )
                        this.label = 1
                        val animatable = r.d_2.k(
                            0.0f,
                            0.0f,
                            null,
                            7
                        )
                        val twoWayConverter = r.d_2.j
                        // r.w0_2 gets start value cVar 0 and target h2Val.g(packedValue). r.k_2
                        // gets the same converter, the same start value and p2.
                        val targetValue = density
                        val cVar = 0.0f
                        val viscosity = twoWayConverter.a
                        val invoke = viscosity.invoke(0.0f) as r.p_2?
                        val p2 = invoke ?: (viscosity.invoke(cVar) as r.p_2).c()
                        val value = r.w0_2(
                            animatable,
                            twoWayConverter,
                            cVar,
                            targetValue,
                            p2
                        )
                        val value2 = r.k_2(
                            twoWayConverter,
                            cVar,
                            p2,
                            56
                        )
                        val res = r.d_2.c(value2, value, Long.MIN_VALUE, a3.f_2(29, contentCache), this)
                        val resVal = if (res == coroutineSuspended) {
                            res
                        } else {
                            Unit
                        }
                        // The two nested conditions reduce to one test: only a COROUTINE_SUSPENDED
                        // result from r.d_2.c suspends. Any other result ends the step with Unit.
                        if ((if (resVal == coroutineSuspended) {
                                resVal
                            } else {
                                Unit
                            }) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> x1.b_2.m(p1)
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return a0
            }
        }
    }
}
