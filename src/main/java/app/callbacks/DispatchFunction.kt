/*
 * Implements one two-argument function whose body is picked by the integer kind, so many callbacks
 * can share a single class. Kinds 2 to 8 are shaped as folds over a CoroutineContext: p1 is the
 * running accumulator and p2 is one element. Kinds 1, 3, 9 and 10 turn a state object into a
 * value: a pair, a non-empty result, or a map. Kinds 13 and up take p1 as y0.p_2 and an Int
 * bitmask; all but 13 to 15 then either emit a label or icon, or call R. The only shared state is
 * the two icon caches that kinds 24 and 25 fill on their first use.
 */
package app.callbacks

import app.launcher.UploadContent
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.EmptyCoroutineContext

/** Shared two-argument callback; [kind] selects which body runs. */
class DispatchFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored, so this builds the same object as the primary constructor
     * given kind alone.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Each branch first casts its arguments, so a value of the wrong type throws
     * ClassCastException before any work is done, and every branch returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Both arguments are only type-checked; the result is b0.c_2(1), built anew on each
            // call.
            0 -> {
                p1 as b0.b0_2?
                (p2 as Int)
                return b0.c_2(1)
            }
            1 -> {
                // p1 is only type-checked; the pair holds g() of state.d.b and g() of state.d.c,
                // in that order.
                p1 as j1.b_2?
                val state = p2 as b0.k0_2
                return Pair((state.d.b as y0.z0_2).g(), (state.d.c as y0.z0_2).g())
            }
            // Counts elements: each call adds one to the accumulator, so folding a three-element
            // context from 0 gives 3.
            2 -> {
                p1 as Int
                p2 as CoroutineContext.Element?
                return p1 + 1
            }
            3 -> {
                // p1 is only type-checked; an empty result from c() becomes null.
                p1 as j1.b_2?
                return (p2 as c0.t0).c().takeIf { it.isNotEmpty() }
            }
            4 -> {
                // Joins element texts with ", ". The empty starting accumulator makes the first
                // element appear alone, e.g. "" then A gives "A", then B gives "A, B".
                p1 as String
                p2 as CoroutineContext.Element
                return if (p1.length == 0) p2.toString() else "$p1, $p2"
            }
            5 -> {
                p1 as CoroutineContext
                p2 as CoroutineContext.Element
                var result: CoroutineContext = p2
                val removed = p1.minusKey(p2.key)
                // Identity comparison with the EmptyCoroutineContext singleton, which minusKey
                // returns once no element is left.
                if (removed !== EmptyCoroutineContext) {
                    // The element under ContinuationInterceptor.Key is pulled out and put first, so
                    // it stays outermost however many elements are added after it.
                    val interceptor = removed[ContinuationInterceptor.Key] as ContinuationInterceptor?
                    if (interceptor == null) {
                        result = c6.b_2(p2, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        // When the interceptor was the only other element, no nested call is
                        // needed and the interceptor is passed first with p2.
                        result = if (left === EmptyCoroutineContext) {
                            c6.b_2(interceptor, p2)
                        } else {
                            c6.b_2(interceptor, c6.b_2(p2, left))
                        }
                    }
                }
                return result
            }
            // Counts ThreadContextElements with a twist: at count 0, the element itself is
            // returned instead of a number. A non-Int accumulator counts as 1. Starting from 0,
            // one such element yields that element, a second yields 2 and a third yields 3.
            6 -> {
                (p2 as CoroutineContext.Element?)
                if (p2 is ThreadContextElement<*>) {
                    val count = (p1 as? Int ?: 1)
                    return if (count == 0) p2 else count + 1
                }
                // Elements that are not ThreadContextElements leave the accumulator unchanged.
                return p1
            }
            // Returns the first ThreadContextElement seen: once p1 is non-null it is kept,
            // otherwise p2 is returned if it is one, else null.
            7 -> {
                p1 as ThreadContextElement<*>?
                p2 as CoroutineContext.Element?
                return p1 ?: (p2 as? ThreadContextElement<*>)
            }
            // The accumulator passes through unchanged; the element is only type-checked.
            8 -> {
                p1 as c7.w?
                p2 as CoroutineContext.Element?
                return p1
            }
            9 -> {
                // p1 is only type-checked; the Boolean is true only when p2.f.value is
                // v.i1_2.Vertical.
                p1 as j1.b_2?
                p2 as g0.s1_2
                return Pair(p2.a.g(), p2.f.value == v.i1_2.Vertical)
            }
            // Visits every occupied slot of the table in p2.e, where keys, values and the status
            // words run in parallel. For each entry, the non-empty result of c() is put into
            // builder under its key, and an empty result removes that key. Groups are checked
            // eight slots at a time, one byte of a status word per slot.
            10 -> {
                p1 as j1.b_2?
                p2 as j1.e_2
                val builder = p2.d
                val map = p2.e
                val keys = map.b
                val values = map.c
                val status = map.a_2
                var i = 0
                // Status words 0 through size-2 are scanned; with fewer than two words the loop
                // never runs.
                val lastIndex = status.size - 2
                if (lastIndex >= 0) {
                    while (true) {
                        var slotMask = status[i]
                        // Only groups that hold at least one full slot are visited
                        if (((slotMask.inv() shl 7) and slotMask and -9187201950435737472L) != -9187201950435737472L) {
                            // For i below lastIndex, (i - lastIndex).inv() is non-negative, so its
                            // top bit is 0 and eight slots are read. At i == lastIndex it is -1,
                            // whose top bit is 1, so only seven slots are read.
                            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until bitCount) {
                                // A slot byte below 128 marks an entry. Its index is group*8 + j,
                                // so slot 3 of group 2 is index 19.
                                if ((slotMask and 255L) < 128L) {
                                    val index = (i shl 3) + j
                                    val mapEntryKey = keys[index]
                                    val mapEntryValue = values[index] as j1.g_2
                                    val state = mapEntryValue.c()
                                    if (state.isEmpty()) {
                                        builder.remove(mapEntryKey)
                                    } else {
                                        builder.put(mapEntryKey, state)
                                    }
                                }
                                // Moves the next slot's byte into the low eight bits for the check
                                // above.
                                slotMask = slotMask shr 8
                            }
                            // Only the group at lastIndex reads fewer than eight slots, so this
                            // ends the scan after it.
                            if (bitCount != 8) {
                                break
                            }
                        }
                        // Also ends the scan when the group at lastIndex held no entry and was
                        // skipped by the group check.
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // A builder left empty after the pass gives null rather than an empty builder.
                return if (builder.isEmpty()) null else builder
            }
            11 -> {
                // p1 is only type-checked; p2 is returned as given.
                p1 as j1.b_2?
                return p2
            }
            // Both arguments are only type-checked; nothing else happens.
            12 -> {
                (p1 as Int)
                (p2 as String)
                return Unit
            }
            13 -> {
                // Kinds 13, 14 and 15 do the same thing: build an UploadContent from y0.q_2.B(1)
                // and p1, without keeping the instance.
                p1 as y0.p_2
                (p2 as Int)
                UploadContent(y0.q_2.B(1), p1)
                return Unit
            }
            14 -> {
                p1 as y0.p_2
                (p2 as Int)
                UploadContent(y0.q_2.B(1), p1)
                return Unit
            }
            15 -> {
                p1 as y0.p_2
                (p2 as Int)
                UploadContent(y0.q_2.B(1), p1)
                return Unit
            }
            // Kinds 16 to 29 share one shape. O is called with bit 0 of p2 and with whether its
            // low two bits differ from 2; for example, p2 = 2 gives O(0, false) and p2 = 3 gives
            // O(1, true). A true result emits the content, otherwise R is called.
            16 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    // Passes the text "Add a machine" and p1 to v0.a4_2.b, using the same fixed
                    // trailing arguments as the other text kinds.
                    v0.a4_2.b("Add a machine", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
            17 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    // Passes the icon from p7.k_2.o() with the label "Back".
                    v0.c1_2.b(p7.k_2.o(), "Back", null, 0L, p1, 0x30, 12)
                } else {
                    p1.R()
                }
                return Unit
            }
            18 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    v0.a4_2.b("Name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
            19 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    v0.a4_2.b("Manufacturer", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
            20 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    v0.a4_2.b("Year", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
            21 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    v0.a4_2.b("Upload passcode", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
            22 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    v0.a4_2.b("Removes it from this phone to free storage, including its high scores. You can download it again any time.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
            23 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    v0.a4_2.b("Almerex", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
            24 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    // The icon is built once and cached
                    var icon = f.a.b_3
                    if (icon == null) {
                        val builder = y1.e_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = t1.n0_2(t1.r_2.b_3)
                        val pathBuilder = h7.m_2(1)
                        // The outline starts at (19, 13) and is traced with the path builder's
                        // steps, until d() closes it.
                        pathBuilder.j(19.0f, 13.0f)
                        pathBuilder.g(-6.0f)
                        pathBuilder.l(6.0f)
                        pathBuilder.g(-2.0f)
                        pathBuilder.l(-6.0f)
                        pathBuilder.f(5.0f)
                        pathBuilder.l(-2.0f)
                        pathBuilder.g(6.0f)
                        val node = y1.a0_2(5.0f)
                        val arrayList = pathBuilder.a
                        // This node goes straight into pathBuilder.a, the same list the builder's
                        // calls append to, so it keeps its place between them.
                        arrayList.add(node)
                        pathBuilder.g(2.0f)
                        pathBuilder.l(6.0f)
                        pathBuilder.g(6.0f)
                        pathBuilder.l(2.0f)
                        pathBuilder.d()
                        // The finished node list and the fill are handed to the builder before b()
                        // produces the icon.
                        y1.e_2.a(builder, arrayList, fill)
                        icon = builder.b()
                        f.a.b_3 = icon
                    }
                    // Passes the cached icon with the label "Add a machine".
                    v0.c1_2.b(icon, "Add a machine", null, 0L, p1, 0x30, 12)
                } else {
                    p1.R()
                }
                return Unit
            }
            25 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    // The icon is built once and cached
                    var icon = n6.a.a_2
                    if (icon == null) {
                        val builder = y1.e_2("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = t1.n0_2(t1.r_2.b_3)
                        val pathBuilder = h7.m_2(1)
                        pathBuilder.j(19.14f, 12.94f)
                        pathBuilder.e(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                        pathBuilder.e(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                        pathBuilder.i(2.03f, -1.58f)
                        pathBuilder.e(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                        pathBuilder.i(-1.92f, -3.32f)
                        pathBuilder.e(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                        pathBuilder.i(-2.39f, 0.96f)
                        pathBuilder.e(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                        pathBuilder.h(14.4f, 2.81f)
                        pathBuilder.e(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                        pathBuilder.g(-3.84f)
                        pathBuilder.e(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                        pathBuilder.h(9.25f, 5.35f)
                        // Nodes built directly, here and below, are appended to pathBuilder.a so
                        // they interleave in order with the builder's own calls.
                        val node = y1.k_2(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                        val arrayList = pathBuilder.a
                        arrayList.add(node)
                        pathBuilder.h(5.24f, 5.33f)
                        pathBuilder.e(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                        pathBuilder.h(2.74f, 8.87f)
                        arrayList.add(y1.k_2(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f))
                        pathBuilder.i(2.03f, 1.58f)
                        arrayList.add(y1.k_2(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f))
                        arrayList.add(y1.x_2(0.02f, 0.64f, 0.07f, 0.94f))
                        pathBuilder.i(-2.03f, 1.58f)
                        pathBuilder.e(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                        pathBuilder.i(1.92f, 3.32f)
                        pathBuilder.e(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                        pathBuilder.i(2.39f, -0.96f)
                        pathBuilder.e(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                        pathBuilder.i(0.36f, 2.54f)
                        pathBuilder.e(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                        pathBuilder.g(3.84f)
                        pathBuilder.e(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                        pathBuilder.i(0.36f, -2.54f)
                        pathBuilder.e(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                        pathBuilder.i(2.39f, 0.96f)
                        pathBuilder.e(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                        pathBuilder.i(1.92f, -3.32f)
                        pathBuilder.e(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                        pathBuilder.h(19.14f, 12.94f)
                        pathBuilder.d()
                        // After the first subpath is closed, a second one starts at (12, 15.6), so
                        // the icon holds two closed subpaths.
                        pathBuilder.j(12.0f, 15.6f)
                        pathBuilder.e(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                        arrayList.add(y1.x_2(1.62f, -3.6f, 3.6f, -3.6f))
                        arrayList.add(y1.x_2(3.6f, 1.62f, 3.6f, 3.6f))
                        arrayList.add(y1.p_2(13.98f, 15.6f, 12.0f, 15.6f))
                        pathBuilder.d()
                        y1.e_2.a(builder, arrayList, fill)
                        icon = builder.b()
                        n6.a.a_2 = icon
                    }
                    // Passes the cached icon with the label "Settings".
                    v0.c1_2.b(icon, "Settings", null, 0L, p1, 0x30, 12)
                } else {
                    p1.R()
                }
                return Unit
            }
            26 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    v0.a4_2.b("Settings", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
            27 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    // Repeats kind 17: the p7.k_2.o() icon with the label "Back".
                    v0.c1_2.b(p7.k_2.o(), "Back", null, 0L, p1, 0x30, 12)
                } else {
                    p1.R()
                }
                return Unit
            }
            28 -> {
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    // Emits the "Delete all machines?" text.
                    v0.a4_2.b("Delete all machines?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
            else -> {
                // Any kind not listed above, including values past 28 or negative ones, lands here
                // and emits this text.
                p1 as y0.p_2
                p2 as Int
                if (p1.O(p2 and 1, (p2 and 3) != 2)) {
                    v0.a4_2.b("Tables, ROMs and their high scores are removed.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
                } else {
                    p1.R()
                }
                return Unit
            }
        }
    }
}
