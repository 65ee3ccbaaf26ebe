/*
 * Dispatches a one-argument call by mode, casting the bound receiver and the argument to the types
 * each branch needs. Mode 0 turns a key event into either a text commit, combining a dead-key
 * accent with the next character, or a looked-up command, and returns whether the event was
 * handled. Modes 1 and 3 pass SuspendWorker or t.d_2 instances to x6.v_2.q, and the other modes
 * forward the argument to the receiver. A receiver of the wrong type fails with a
 * ClassCastException on the first call.
 */
package app.ui.handlers

import android.view.KeyCharacterMap
import android.view.KeyEvent
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.FunctionReferenceImpl

class DelegatingInvoker(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), (Any?) -> Any? {

    /**
     * receiver is the bound receiver given to FunctionReferenceImpl. Only mode 0 returns something
     * other than Unit: the Boolean handled.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val keyEvent: KeyEvent = (p1 as d2.b_2).a
            val keyInput = receiver as g0.h1_2
            val selectionState = keyInput.f
            // Without editable, a printable key is reported unhandled and commands whose d flag is
            // set are refused.
            val editable = keyInput.d
            var handled = true
            // A printable key press becomes a commit command, combined with a pending dead key if there is one
            val commitCommand: b3.a? = if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                // A key with no character reports 0, which is a control code, so it skips this
                // branch. A dead key's value is negative and passes.
                val deadKeyCombiner = keyInput.i
                val unicodeChar = keyEvent.unicodeChar
                // A dead key sets the KeyCharacterMap.COMBINING_ACCENT top bit. The accent is
                // stored without that bit and codePoint stays null, so that press commits nothing.
                val codePoint: Int?
                if ((Int.MIN_VALUE and unicodeChar) != 0) {
                    deadKeyCombiner.a = unicodeChar and 0x7fffffff
                    codePoint = null
                } else {
                    // The next key consumes the pending accent. When getDeadChar finds no combined
                    // form it returns 0, and the plain character is committed on its own.
                    val pendingDeadChar = deadKeyCombiner.a
                    if (pendingDeadChar != null) {
                        deadKeyCombiner.a = null
                        val combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                        codePoint = if (combined == 0) unicodeChar else combined
                    } else {
                        codePoint = unicodeChar
                    }
                }
                if (codePoint != null) {
                    b3.a(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
            } else {
                null
            }
            if (commitCommand != null) {
                if (editable) {
                    keyInput.a(listOf(commitCommand))
                    selectionState.a = null
                } else {
                    handled = false
                }
            } else if (d2.c_2.c(keyEvent) == 2) {
                val command = keyInput.j.a(keyEvent)
                if (command != null && (!command.d || editable)) {
                    // consumed starts true and is handed to b0.w, so the action can clear it. Its
                    // final value becomes the result.
                    val consumed = Ref.BooleanRef()
                    consumed.element = true
                    val action = b0.w(command, keyInput, consumed, 4)
                    val value = keyInput.c
                    val preparedSelection = r0.m0_2(value, keyInput.g, keyInput.a.d(), selectionState)
                    action.invoke(preparedSelection)
                    // keyInput.k runs only if the action changed f (checked against value.b_3
                    // through w2.l0_2.b) or g (checked against value.a). A command with no effect
                    // emits nothing.
                    if (!w2.l0_2.b(preparedSelection.f, value.b_3) || preparedSelection.g != value.a) {
                        keyInput.k.invoke(b3.a0_2.a(value, preparedSelection.g, preparedSelection.f, 4))
                    }
                    keyInput.h?.e = true
                    handled = consumed.element
                } else {
                    handled = false
                }
            } else {
                handled = false
            }
            handled
        }
        1 -> {
            val offset = (p1 as s1.b_2).a
            val node = receiver as m0.g_2
            // When l2.k_2.h finds no n0.f_2, nothing happens. Otherwise the offset becomes the
            // packedValue of a mode 1 worker.
            val target = l2.k_2.h(node, n0.g_2.a) as n0.f_2?
            if (target != null) {
                val request = m0.f_2(node, offset)
                x6.v_2.q(node.z0(), null, SuspendWorker(node, offset, target, request, null), 3)
            }
            Unit
        }
        2 -> { (receiver as i0.a).b.a(p1 as (Any?) -> Any?); Unit }
        3 -> {
            val it = p1 as Boolean; val this_ = receiver as t.v_2
            val interactionMap = this_.F
            if (it) {
                this_.T0()
            } else {
                // With t_3 null, nothing is passed to x6.v_2.q, but the map is still cleared and H
                // is reset afterwards.
                if (this_.t_3 != null) {
                    val c2 = interactionMap.c
                    val a2 = interactionMap.a_2
                    // Words 0 to a2.size - 2 are scanned. With fewer than two words, k1 is
                    // negative and nothing is visited.
                    var k1 = a2.size - 2
                    if (k1 >= 0) {
                        var k2 = 0
                        // Visit every occupied slot, eight control bytes per metadata word
                        while (true) {
                            var l2 = a2[k2]
                            var mshadow: Long = (l2.inv() shl 7) and l2 and -0x7f7f7f7f7f7f7f80.times(1)
                            if (mshadow != -9187201950435737472L) {
                                // i2 is 8 for words before k1 and 7 at word k1. A negative k2 - k1
                                // inverts to a non-negative value that shifts to 0, while 0.inv()
                                // is -1, which shifts to 1.
                                var i2 = 8 - (k2 - k1).inv().ushr(31)
                                var k3 = 0
                                while (k3 < i2) {
                                    // A low byte under 128 marks an occupied slot. Its index is
                                    // the word number times 8 plus the byte number, so word 2,
                                    // byte 3 is slot 19.
                                    if ((l2 and 255L) < 128L) {
                                        val i4 = (k2 shl 3) + k3
                                        val l3 = c2[i4] as x.l_2
                                        x6.v_2.q(
                                            this_.z0(),
                                            null,
                                            t.d_2(this_, l3, null, 0),
                                            3
                                        )
                                    }
                                    l2 = l2 shr 8
                                    ++k3
                                }
                                if (i2 != 8) break
                            }
                            if (k2 == k1) break
                            ++k2
                        }
                    }
                    val it_ = this_.H
                    if (it_ != null) {
                        x6.v_2.q(
                            this_.z0(),
                            null,
                            t.d_2(this_, it_, null, 1),
                            3
                        )
                    }
                }
                interactionMap.a()
                this_.H = null
            }
            Unit
        }
        else -> { (receiver as x6.v0_2).l(p1 as Throwable); Unit }
    }
}
