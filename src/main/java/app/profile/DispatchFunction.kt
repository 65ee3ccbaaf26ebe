/*
 * Wraps many small single-argument behaviours in one function object: the int type picks a branch
 * in invoke, target supplies the object that branch acts on, and the argument is cast to whatever
 * that branch expects. Branches include a drag step that turns fractional deltas into whole item
 * steps, a text edit-command formatter, a clamped offset update, serial descriptor building,
 * drawable rendering, module startup, and dedupe, extension and file-name filters. Nothing checks
 * at construction that type and target belong together. A mismatched pair fails with a cast
 * exception only when invoke runs.
 */
package app.profile

import android.graphics.drawable.Drawable
import android.view.autofill.AutofillValue

import app.callbacks.d0_2
import app.callbacks.k0_2
import app.callbacks.x_2

import app.shell.y_2
import app.shell.z_2

import c0.f1_2
import c0.w

import app.ui.handlers.j0_2
import app.ui.handlers.s1_2

import java.io.File
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap


import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

import l2.a2_2
import l2.b2_2

import m2.o0_2

import o.a0_2

import org.prirorel.app.MainApplication

import r.i1_2

import t2.v_2

import y0.y0_2
import kotlin.time.DurationUnit
import kotlinx.coroutines.sync.Mutex
import androidx.compose.ui.state.ToggleableState
import kotlin.math.roundToInt
import kotlin.time.TimeSource
import kotlin.jvm.internal.Ref

/**
 * type and target are fixed at construction and read on every call. Any type not matched by 0 to
 * 28 falls to the else branch, which expects a g0.r_2 target.
 */
class DispatchFunction(@JvmField val type : Int, @JvmField val target : Any?) : (Any?) -> Any? {

    /**
     * This constructor swaps the argument order and discards extra, so extra is never stored.
     */
    constructor(target: Any?, type: Int, extra: Any?) : this(type, target)

    override fun invoke(o1 : Any?): Any? {
        return when (type) {
            0 -> {
                val resolver = this.target as g_2
                val request = o1 as t_2
                // Rebuilds the request with its first field set to null and the other four kept,
                // resolves it, and returns the d field of the result.
                resolver.a(t_2(null, request.b_3, request.c, request.d, request.e)).d
            }
            1 -> {
                val state = target as d0_2
                (state.b(o1 as Int))
            }
            2 -> {
                val state = this.target as k0_2

                // The incoming delta is negated, and the branch returns the negation of what it
                // consumed, so the caller sees consumption in its own sign.
                var delta = -(o1 as Float)
                var consumed = 0.0f
                // A negative delta is processed only when state.d() is true, and a positive one
                // only when state.a() is true. Otherwise nothing is consumed and 0 is returned. A
                // zero delta passes both checks.
                if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.a())) {
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        y.b_2.c("entered drag with non-zero pending scroll")
                    }
                    // state.g accumulates fractional drag. Only when its magnitude exceeds 0.5 is
                    // it turned into whole steps.
                    state.g += delta
                    if (Math.abs(state.g) > 0.5f) {
                        val pending = state.g
                        // Example: a pending value of 1.6 rounds to 2 steps, and -0.7 rounds to
                        // -1.
                        val steps = pending.roundToInt()
                        val next = (state.e.getValue() as x_2).f(steps, !state.b)
                        var moved: x_2? = null
                        // If a second position state.c exists, it must shift by the same number of
                        // steps. When that shift returns null, moved stays null and the move is
                        // dropped.
                        if (next != null) {
                            val current = state.c
                            if (current != null) {
                                val shifted = current.f(steps, true)
                                if (shifted != null) {
                                    state.c = shifted
                                    moved = next
                                }
                            } else {
                                moved = next
                            }
                        }
                        if (moved != null) {
                            state.f(moved, state.b, true)
                            state.r_3.setValue(Unit)
                            // Passes pending minus the current state.g, which is zero unless the
                            // calls above changed state.g.
                            state.h(pending - state.g, moved)
                        } else {
                            state.j?.k()
                            state.h(pending - state.g, state.g())
                        }
                    }

                    // If more than half a unit is still pending after the move, the leftover is
                    // taken off the reported delta and cleared, so it is not carried into the next
                    // call.
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        delta -= state.g
                        state.g = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            3 -> {
                val command = o1 as b3.g_2
                // The target marks the command to highlight. The command identical to it gets a "
                // > " prefix, and every other command gets three spaces so the lines align.
                val prefix = if (target === command) " > " else "   "
                val builder = StringBuilder().append(prefix)
                val text: String = when (command) {
                    is b3.a -> {
                        // Commit and composing commands report only the text length, never the
                        // text itself.
                        val commit = StringBuilder("CommitTextCommand(text.length=")
                        commit.append(command.a.e.length)
                        commit.append(", newCursorPosition=")
                        b.b_2.m(commit, command.b_3, ')')
                    }
                    is y_2 -> {
                        val composing = StringBuilder("SetComposingTextCommand(text.length=")
                        composing.append(command.a.e.length)
                        composing.append(", newCursorPosition=")
                        b.b_2.m(composing, command.b_3, ')')
                    }
                    is b3.x_2 -> command.toString()
                    is b3.e_2 -> command.toString()
                    is b3.f_2 -> command.toString()
                    is z_2 -> command.toString()
                    is b3.i -> "FinishComposingTextCommand()"
                    is b3.d_2 -> "DeleteAllCommand()"
                    else -> {
                        // For any other command class the Kotlin simple name is used, which is
                        // null for anonymous classes.
                        val name = command.javaClass.kotlin.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(text).toString()
            }
            4 -> {
                val source = this.target as b5.f_2
                source.n = true
                Unit
            }
            5 -> {
                val w = this.target as w
                return app.ui.TeardownAction(1, w)
            }
            6 -> {
                app.ui.TeardownAction(3, this.target as c0.f0_2)
            }
            7 -> {
                // With no node the branch returns true. Otherwise node.b decides the result.
                val node = this.target as j1.g_2?
                if (node != null) {
                    node.b(o1)
                } else {
                    true
                }
            }
            8 -> {
                // Collects the r field of each visited node into a list held in ref, creating the
                // list on the first hit. Returning SkipSubtreeAndContinueTraversal keeps the walk
                // going without descending below that node.
                val ref = this.target as Ref.ObjectRef<Any?>
                val r = ((o1 as b2_2) as f1_2).r
                val list = ref.element as MutableList<Any?>?
                if (list != null) {
                    list.add(r)
                    ref.element = list
                } else {
                    ref.element = mutableListOf(r)
                }
                a2_2.SkipSubtreeAndContinueTraversal
            }
            9 -> {
                val semantics = this.target as t2.w
                val value: AutofillValue = (o1 as n1.f_2).a
                var toggled: Boolean? = null
                // Only toggle autofill values are handled. Any other kind leaves toggled null, and
                // the branch returns false without touching semantics.
                if (value.isToggle) {
                    toggled = value.toggleValue
                }
                var handled = false
                if (toggled != null) {
                    // true maps to On and false to Off, and the state is written under the
                    // property t2.s_2.J.
                    val state = if (toggled) ToggleableState.On else ToggleableState.Off
                    val property: v_2 = t2.s_2.J
                    semantics.a(property, state)
                    handled = true
                }
                handled
            }
            10 -> {
                val continuation = this.target as Mutex
                // Releases the target mutex without an owner token. Mutex.unlock throws if the
                // mutex is not locked.
                continuation.unlock(null)
                Unit
            }
            11 -> {
                val handle = this.target as r0.n_2
                (o1 as t2.w).a(r0.g0_2.c, r0.f0_2(j0_2.Cursor, handle.a(), r0.e0_2.Middle, true))
                Unit
            }
            12 -> {
                val scroll = this.target as s1_2
                // Clamps the new offset into the range from 0 to scroll.b and returns the delta
                // actually applied. Example: with offset 90, limit 100 and delta 25, next is 115,
                // so delta becomes 10 and the offset ends at 100. From 90, a delta of -120 becomes
                // -90.
                var delta = o1 as Float
                val offset: y0_2 = scroll.a
                val next = offset.g() + delta
                val limit: y0_2 = scroll.b
                if (next > limit.g()) {
                    delta = limit.g() - offset.g()
                } else if (next < 0.0f) {
                    delta = -offset.g()
                }
                offset.h(offset.g() + delta)
                delta
            }
            13 -> {
                val callback = (this.target as j1.e_2).f
                // With no callback the branch returns true.
                if (callback != null) callback.b(o1) else true
            }
            14 -> {
                val owner = this.target as k1.v_2
                // All work runs while holding owner.g, so concurrent calls on the same owner
                // create entry.c at most once and register it under key before entry.b uses it.
                // owner.i and entry.b must be non-null here, or !! throws.
                synchronized(owner.g) {
                    val entry = owner.i!!
                    val key = entry.b!!
                    val token = entry.d
                    var map = entry.c
                    if (map == null) {
                        map = a0_2()
                        entry.c = map
                        entry.f_3.m(key, map)
                    }
                    entry.b(o1, token, key, map)
                }
                Unit
            }
            // Copies the class-level annotations of the target serializer's descriptor onto the
            // builder.
            15 -> {
                (o1 as ClassSerialDescriptorBuilder).annotations = (this.target as KSerializer<*>).descriptor.annotations
            }
            // Formats element index o1 as its name, a colon and its descriptor's serial name, for
            // example "id: kotlin.Int".
            16 -> {
                (target as SerialDescriptor).let { it.getElementName(o1 as Int) + ": " + it.getElementDescriptor(o1).serialName }
            }
            // Adds every element of the target descriptor to the builder in index order, keeping
            // each name and descriptor.
            17 -> {
                (this.target as KSerializer<*>).descriptor.let { d -> for (i in 0 until d.elementsCount) (o1 as ClassSerialDescriptorBuilder).element(d.getElementName(i), d.getElementDescriptor(i)) }
            }
            18 -> {
                (o1 as List<*>).let { this.target as KSerializer<*> }
            }
            19 -> {
                val d = this.target as Drawable
                val scope = o1 as v1.d_2
                val canvas: t1.q_2 = scope.D().g()

                // The value from scope.c() packs two float bit patterns. The shift yields the
                // width and the mask yields the height, each truncated to Int before the
                // drawable's bounds are set from the origin.
                val width = Float.fromBits((scope.c() shr 32).toInt()).toInt()
                val height = Float.fromBits((scope.c() and 4294967295L).toInt()).toInt()
                d.setBounds(0, 0, width, height)
                d.draw(t1.b_2.a(canvas))
                Unit
            }
            20 -> {
                val node = this.target as m0.c_2
                val builder = o1 as i0.a
                node.t.invoke(builder, l2.k_2.h(node, o0_2.b))
                Unit
            }
            21 -> {
                // Applies the function passed as the argument to the builder held as target.
                val builder = this.target as i0.a
                (o1 as (Any?) -> Any?).invoke(builder)
                Unit
            }
            22 -> {
                val next = this.target as DispatchFunction

                val node = o1 as b2_2
                // Only m0.a nodes may carry this key, and any other node throws before next runs.
                // When it does not throw, the branch returns true.
                if (node !is m0.a) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                next.invoke(node.r)
                true
            }
            23 -> {
                app.ui.TeardownAction(9, this.target as n0.c_2)
            }
            24 -> {
                val app = this.target as MainApplication
                val koinApplication = o1 as a8.b_2
                val koin = koinApplication.a
                val logger = koin.a_2 as ProfileHelper
                val info = g8.a.INFO
                val none = g8.a.NONE
                // The same NONE-to-INFO comparison gates both this log line and the timed load
                // path below.
                if (none.compareTo(info) <= 0) {
                    logger.log(info, "[init] declare Android Context")
                }
                // The context module is built and loaded first with override allowed. The app
                // module list then loads with koinApplication.b as its override flag.
                val declaration = u8.a(app, 1)
                val contextModule = h8.a()
                declaration.invoke(contextModule)
                koin.r(listOf(contextModule), true)
                val modules = listOf(com.solribex.almerex.AppModule.module)
                val allowOverride = koinApplication.b
                if (none.compareTo(info) <= 0) {
                    val mark = TimeSource.Monotonic.markNow()
                    koin.r(modules, allowOverride)
                    val elapsed = mark.elapsedNow()
                    val builder = b.b_2.o(
                        "Started ",
                        ((koin.d as b3.n_2).d as ConcurrentHashMap<*, *>).size,
                        " definitions in "
                    )
                    // Elapsed time is read in microseconds and divided by 1000 to give fractional
                    // milliseconds, so 1534 microseconds becomes 1.534 ms.
                    builder.append(elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0).append(" ms").toString()
                } else {
                    koin.r(modules, allowOverride)
                }
                Unit
            }
            25 -> {
                val set = this.target as LinkedHashSet<String>
                val table = o1 as org.prirorel.app.Table
                val key = table.id
                // Returns true for an id already seen. The first time an id appears, it is
                // recorded and false is returned. LinkedHashSet keeps the ids in first-seen order.
                if (set.contains(key)) {
                    true
                } else {
                    set.add(key)
                    false
                }
            }
            26 -> {
                val list = this.target as List<String>
                val f = o1 as File

                when (f.isFile) {
                    true -> {
                        // Matches only regular files whose extension, lowercased with the root
                        // locale, is in the target list, so the list entries must already be
                        // lowercase. A file without an extension has an empty extension.
                        val lowerCase = f.extension.lowercase(Locale.ROOT)
                        list.contains(lowerCase)
                    }
                    else -> false
                }
            }
            27 -> {
                (this.target as p0.s_2).a(o1 as b3.g_2)
                Unit
            }
            28 -> {
                val file = this.target as File
                val match = o1 as t6.f_2
                // match.c is filled lazily with a t6.e_2 view of the groups before each read.
                if (match.c == null) {
                    match.c = t6.e_2(match)
                }
                val groups = match.c!!
                val get1 = groups.get(1)
                val ext = file.nameWithoutExtension
                if (match.c == null) {
                    match.c = t6.e_2(match)
                }
                val groups2 = match.c!!
                // The result is group 1, then the file name without its extension, then group 2.
                // For example, groups "a_" and ".txt" with report.pdf give a_report.txt.
                val get2 = groups2.get(2)

                "$get1$ext$get2"
            }
            else -> {
                val callback = this.target as g0.r_2
                // For all remaining types, state.f is converted through the b function of r.d_2.j
                // and passed, together with state.e's value, to the callback.
                val converter: i1_2 = r.d_2.j
                val state = o1 as r.i
                callback.invoke(state.e.getValue(), converter.b.invoke(state.f))
                Unit
            }
        }
    }
}
