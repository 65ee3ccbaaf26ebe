/*
 * Packs four differently shaped UI bodies into one three-argument function object, and the integer
 * kind picks which body runs on each invoke. Kind 0 builds a cursor-drawing modifier from a text
 * value, a selection and a brush. Kind 1 lays out an install entry as a column: a box with artwork
 * or a fetched image and an optional action button, then a title, a maker line, a status line and
 * an optional progress bar. Kind 2 lays out a scrolling column with a sensitivity slider, a
 * full-color display switch and a button. Every other kind shows a labeled item. Each branch casts
 * the four fields back to its own types, so a kind must be paired with fields of matching types or
 * the first cast throws ClassCastException.
 */
package app.ui.handlers

import android.content.Context

import m2.q2_2

import app.widgets.a4_2
import app.widgets.d2_2
import app.widgets.f2_2
import app.widgets.i4_2
import app.widgets.j4_2
import app.widgets.m3_2
import app.widgets.v3_2

import y0.o2

/** Merged composable lambdas; [kind] selects which body runs. */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixes kind at 3, which no branch matches by number, so instances built here always run the
     * else branch; label, content and onClick are cast back there from first, third and fourth.
     */
    constructor(label: (Any?, Any?) -> Any?, container: u.d_2, content: (Any?, Any?, Any?) -> Any?, onClick: () -> Any?) : this(label, container, content, onClick, 3)

    /**
     * p1 is the modifier or receiver, p2 the composer and p3 the changed-flags int. Kind 0 ignores
     * p3 and returns the modifier it builds. The other kinds return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Dispatch is on the exact value of kind: only 0, 1 and 2 have their own bodies, and every
        // other value, including negatives, falls to else.
        return when (this.kind) {
            0 -> {
                // Fields map as first = cursor brush, second = state, third = text value and
                // fourth = offset mapping; StateLambda kind 0 later receives the same objects
                // under a different field order.
                val cursorBrush = this.first as t1.n0_2
                val state = this.second as g0.v0_2
                val value = this.third as b3.a0_2
                // selection is a packed Long; StateLambda kind 0 takes its upper 32 bits as the
                // start offset.
                val selection = value.b_3
                val offsetMapping = this.fourth as b3.s_2
                val modifier = p1 as m1.q_2
                val composer = p2 as y0.p_2
                val empty = y0.l_2.a
                composer.W(-84507373)
                val animate = composer.j(m2.l1_2.w) as Boolean
                // The object from composer.L() is reused unless composer.g(animate) reports a
                // change or the empty marker comes back; only then is a new p0.g_2 built from
                // animate and handed to composer.h0.
                val animateChanged = composer.g(animate)
                var cursorAnimationValue = composer.L()
                if (animateChanged || cursorAnimationValue === empty) {
                    cursorAnimationValue = p0.g_2(animate)
                    composer.h0(cursorAnimationValue)
                }
                val cursorAnimation = cursorAnimationValue as p0.g_2
                // 16L marks an unset color.
                val brushSpecified = cursorBrush.a != 16L
                val result: m1.q_2
                // The cursor is drawn only when all four tests pass: the boolean read through
                // composer.j(m2.l1_2.t), state.b(), w2.l0_2.c(selection), and a brush color other
                // than 16L; if any of them fails, the result is m1.n_2.a rather than anything
                // built on modifier.
                if (((composer.j(m2.l1_2.t) as q2_2) as m2.w1_2).a.value as Boolean && state.b() && w2.l0_2.c(selection) && brushSpecified) {
                    composer.W(-707487962)
                    val text = value.a
                    val range = w2.l0_2(selection)
                    // blinkEffect is rebuilt only when cursorAnimation changes, so it always
                    // captures the current animation object.
                    val cursorChanged = composer.h(cursorAnimation)
                    var blinkEffect = composer.L()
                    if (cursorChanged || blinkEffect === empty) {
                        blinkEffect = b0.j0_2(cursorAnimation, 3)
                        composer.h0(blinkEffect)
                    }
                    y0.q_2.e(text, range, blinkEffect as (Any?, Any?) -> Any?, composer)
                    // The checks are joined with the non-short-circuit or, so every composer check
                    // runs on each pass even after an earlier one reports a change; a change in
                    // any of the five inputs rebuilds drawCursor.
                    val drawChanged = composer.h(cursorAnimation) or composer.h(offsetMapping) or composer.f(value) or
                        composer.h(state) or composer.f(cursorBrush)
                    var drawCursor = composer.L()
                    if (drawChanged || drawCursor === empty) {
                        // The six-argument constructor puts cursorAnimation in second,
                        // offsetMapping in third and value in first, which is the order the kind 0
                        // body of StateLambda casts them back in.
                        drawCursor = StateLambda(cursorAnimation, offsetMapping, value, state, cursorBrush, 0)
                        composer.h0(drawCursor)
                    }
                    result = q1.g_2.f(modifier, drawCursor as (Any?) -> Any?)
                    composer.p(false)
                } else {
                    composer.W(-705473241)
                    composer.p(false)
                    result = m1.n_2.a
                }
                // Matches the composer.W call at the start of this branch; each inner path ends
                // its own W with p(false) before reaching here.
                composer.p(false)
                result
            }

            1 -> {
                // Fields map as first = install request, second = status, third = optional artwork
                // and fourth = optional action; the two nullable fields only switch which parts
                // are shown.
                val entry = this.first as catalog.InstallRequest
                val status = this.second as app.install.InstallResult
                val artwork = this.third as org.prirorel.app.CardArtwork?
                val onAction = this.fourth as (() -> Unit)?
                val composer = p2 as y0.p_2
                val flags = p3 as Int
                // composer.O gets the low bit of flags and whether bits 0x11 differ from 16: flags
                // 16 gives (0, false), flags 17 gives (1, true), flags 0 gives (0, true). When it
                // returns false, the whole body is skipped and composer.R() runs instead.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = m1.n_2.a
                    // Each node here follows one order: compute policy, key hash, locals and
                    // modifier; call a0; call k(nodeFactory) when S is true or k0 otherwise; then
                    // apply policy, locals, key hash, the conditional key-hash setter and
                    // modifier. One later p(true) matches each such sequence.
                    val columnPolicy = z.t_2.a(z.h_2.c, m1.c_2.p, composer, 48)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = m1.a.c(modifier, composer)
                    val nodeFactory = l2.f_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = l2.f_2.e
                    y0.q_2.z(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = l2.f_2.d
                    y0.q_2.z(columnLocals, setLocals, composer)
                    val setKeyHash = l2.f_2.f
                    y0.q_2.q(composer, columnKeyHash, setKeyHash)
                    val setKeyHashIfNeeded = l2.f_2.g
                    y0.q_2.v(composer, setKeyHashIfNeeded)
                    val setModifier = l2.f_2.c
                    y0.q_2.z(columnModifier, setModifier, composer)
                    // The box holds either the artwork or the fetched image, and when onAction is
                    // present, a button aligned inside it through boxScope.
                    val boxModifier = z.b_2.d(z.j1_2.b(modifier, 1.0f))
                    val boxPolicy = z.o_2.d(m1.c_2.d, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxNodeModifier = m1.a.c(boxModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    y0.q_2.z(boxPolicy, setMeasurePolicy, composer)
                    y0.q_2.z(boxLocals, setLocals, composer)
                    y0.q_2.q(composer, boxKeyHash, setKeyHash)
                    y0.q_2.v(composer, setKeyHashIfNeeded)
                    y0.q_2.z(boxNodeModifier, setModifier, composer)
                    val boxScope = z.s_2.b
                    // Artwork takes priority; the URL image path runs only when artwork is null.
                    if (artwork != null) {
                        composer.W(-901617925)
                        w8.f_2.b(artwork, z.j1_2.c, composer, 48)
                        composer.p(false)
                    } else {
                        composer.W(-901616247)
                        val imageUrl = entry.thumb
                        val name = entry.name
                        val fillModifier = z.j1_2.c
                        composer.X(1451072229)
                        val transform = z4.k_2.w
                        val alignment = m1.c_2.h
                        val contentScale = j2.h_2.a
                        val equalityDelegate = z4.s_2.a_2
                        var imageLoader = composer.j(z4.t_2.a) as y4.g_2?
                        if (imageLoader == null) {
                            val context = composer.j(m2.o0_2.b) as Context
                            imageLoader = y4.a.b
                            // The shared field is read once outside the lock and again inside it,
                            // so a thread that waited on the lock picks up a loader another thread
                            // stored instead of building and storing a second one.
                            if (imageLoader == null) {
                                // Shared loader is created once, under the lock.
                                synchronized(y4.a.a) {
                                    imageLoader = y4.a.b
                                    if (imageLoader == null) {
                                        context.applicationContext
                                        imageLoader = x7.a.b(context)
                                        y4.a.b = imageLoader
                                    }
                                }
                            }
                        }
                        composer.X(2032051394)
                        z4.s_2.a(z4.m_2(imageUrl, equalityDelegate, imageLoader), name, fillModifier, transform, alignment, contentScale, composer, 384, 0)
                        composer.p(false)
                        // These three p(false) calls close, innermost first, the two X calls and
                        // the W that began this else branch.
                        composer.p(false)
                        composer.p(false)
                    }
                    // With no onAction, no button is added, yet a W and p(false) pair still runs,
                    // so both paths make one call of each.
                    if (onAction != null) {
                        composer.W(-901608815)
                        f2_2.e(onAction, boxScope.e(m1.c_2.f), false, null, null, g1.n_2.c(127849406, b7.u_2(12, entry), composer),
                            composer, 1572864, 60)
                        composer.p(false)
                    } else {
                        composer.W(2115115956)
                        composer.p(false)
                    }
                    composer.p(true)
                    val title = entry.name
                    val typographyLocal: o2 = j4_2.a
                    val titleStyle = (composer.j(typographyLocal) as i4_2).i
                    a4_2.b(title, z.b_2.p(modifier, 0.0f, 6f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 48, 131068)
                    a4_2.b("${entry.manufacturer} ${entry.year}", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as i4_2).l, composer, 0, 131070)
                    // Each known status maps to one line. For example, Downloading with progress
                    // 0.427 shows "Downloading 42%", because toInt truncates. A status outside the
                    // five known ones throws NoWhenBranchMatchedException.
                    val statusText = if (status == app.install.InstallStatus.IDLE) {
                        "Tap to install"
                    } else if (status is app.install.InstallProgress) {
                        "Downloading ${(status.fraction * 100).toInt()}%"
                    } else if (status == app.install.InstallStatus.INSTALLED || status == app.install.InstallStatus.LINKED) {
                        "Ready"
                    } else if (status is app.install.InstallFailure) {
                        "Failed: ${status.reason.take(70)} (tap to retry)"
                    } else {
                        if (status != app.install.InstallStatus.CRASHED) {
                            throw NoWhenBranchMatchedException()
                        }
                        "Crashed last time"
                    }
                    // A progress bar appears only for InstallProgress; its lambda is rebuilt from
                    // a5.b_2(22, status) whenever composer.f reports a different status, so it
                    // stays tied to the current status object.
                    if (status is app.install.InstallProgress) {
                        composer.W(-2105277462)
                        val statusChanged = composer.f(status)
                        var progressValue = composer.L()
                        if (statusChanged || progressValue === y0.l_2.a) {
                            progressValue = a5.b_2(22, status)
                            composer.h0(progressValue)
                        }
                        d2_2.b(progressValue as () -> Any?, z.b_2.o(z.j1_2.b(modifier, 1.0f), 8f, 0.0f, 2), 0L, 0L, 0, 0.0f, null, composer, 48,
                            124)
                    } else {
                        composer.W(-838978482)
                    }
                    // Closes whichever of the two W calls above ran.
                    composer.p(false)
                    val statusStyle = (composer.j(typographyLocal) as i4_2).o
                    a4_2.b(statusText, z.b_2.p(modifier, 0.0f, 0.0f, 0.0f, 8f, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, statusStyle,
                        composer, 48, 131068)
                    // Ends the outer column; the box was ended by the earlier p(true).
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }

            2 -> {
                // Fields map as first = Context, second = sensitivity holder, third = full-color
                // display state and fourth = button state.
                val context = this.first as Context
                val nudgeSensitivity = this.second as y0.y0_2
                val fullColorDmd = this.third as y0.t0<Any?>
                val buttonState = this.fourth as y0.t0<Any?>
                val padding = p1 as z.z0_2
                val composer = p2 as y0.p_2
                var flags = p3 as Int
                val empty = y0.l_2.a
                // When both bits of 6 are clear, the padding bits are filled from
                // composer.f(padding): 4 if it returns true, 2 otherwise. For example flags 0 with
                // an unchanged padding becomes 2, then (2 and 0x13) is 2, not 18, so composer.O
                // gets (0, true); flags 18 keeps its bits and gets (0, false).
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.f(padding)) 4 else 2
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = m1.n_2.a
                    val scrollModifier = t.k_2.o(z.b_2.n(z.b_2.m(modifier, padding), 16f), t.k_2.l(composer))
                    val spacing = z.h_2.g(12f)
                    val startAlignment = m1.c_2.o
                    // The column spaces its children by 12f and aligns them with startAlignment,
                    // which the nested text column reuses.
                    val columnPolicy = z.t_2.a(spacing, startAlignment, composer, 6)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = m1.a.c(scrollModifier, composer)
                    val nodeFactory = l2.f_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = l2.f_2.e
                    y0.q_2.z(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = l2.f_2.d
                    y0.q_2.z(columnLocals, setLocals, composer)
                    val setKeyHash = l2.f_2.f
                    y0.q_2.q(composer, columnKeyHash, setKeyHash)
                    val setKeyHashIfNeeded = l2.f_2.g
                    y0.q_2.v(composer, setKeyHashIfNeeded)
                    val setModifier = l2.f_2.c
                    y0.q_2.z(columnModifier, setModifier, composer)
                    val typographyLocal: o2 = j4_2.a
                    a4_2.b("Nudge sensitivity", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as i4_2).h, composer, 6, 131070)
                    val sensitivity = nudgeSensitivity.g()
                    val contextChanged = composer.h(context)
                    var onSensitivityChange = composer.L()
                    if (contextChanged || onSensitivityChange === empty) {
                        onSensitivityChange = b0.s_2(context, 14, nudgeSensitivity)
                        composer.h0(onSensitivityChange)
                    }
                    // The slider is limited to 1.5f..10.0f; its change lambda is rebuilt only when
                    // context changes and also captures nudgeSensitivity.
                    m3_2.a(sensitivity, onSensitivityChange as (Any?) -> Any?, null, false, 1.5f..10.0f, null, null, composer, 0)
                    // String.format uses the default locale, and %.1f rounds to one decimal, so
                    // 4.25 shows as 4.3 in one locale and 4,3 in another.
                    a4_2.b(String.format("Lower = a lighter shake nudges. Current: %.1f", nudgeSensitivity.g()), null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as i4_2).l, composer, 0, 131070)
                    f2_2.d(null, 0.0f, 0L, composer, 0)
                    // The row holds the text column, built on z.r0_2(1.0f, true), followed by the
                    // switch.
                    val rowModifier = z.j1_2.b(modifier, 1.0f)
                    val rowPolicy = z.f1_2.a(z.h_2.f, m1.c_2.n, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowNodeModifier = m1.a.c(rowModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    y0.q_2.z(rowPolicy, setMeasurePolicy, composer)
                    y0.q_2.z(rowLocals, setLocals, composer)
                    y0.q_2.q(composer, rowKeyHash, setKeyHash)
                    y0.q_2.v(composer, setKeyHashIfNeeded)
                    y0.q_2.z(rowNodeModifier, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        a0.a.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = z.r0_2(1.0f, true)
                    val textColumnPolicy = z.t_2.a(z.h_2.c, startAlignment, composer, 0)
                    val textColumnKeyHash = composer.T.hashCode()
                    val textColumnLocals = composer.l()
                    val textColumnModifier = m1.a.c(weightModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    y0.q_2.z(textColumnPolicy, setMeasurePolicy, composer)
                    y0.q_2.z(textColumnLocals, setLocals, composer)
                    y0.q_2.q(composer, textColumnKeyHash, setKeyHash)
                    y0.q_2.v(composer, setKeyHashIfNeeded)
                    y0.q_2.z(textColumnModifier, setModifier, composer)
                    a4_2.b("Full-color DMD", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as i4_2).h,
                        composer, 6, 131070)
                    a4_2.b("Use the colorized display where a machine has one. Off = the original amber. Applies the next time you start a game.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as i4_2).l, composer, 6, 131070)
                    composer.p(true)
                    // The switch reads fullColorDmd.value as a Boolean on every pass;
                    // onCheckedChange is rebuilt only when context changes and also captures
                    // fullColorDmd.
                    val checked = fullColorDmd.value as Boolean
                    val contextChangedForSwitch = composer.h(context)
                    var onCheckedChange = composer.L()
                    if (contextChangedForSwitch || onCheckedChange === empty) {
                        onCheckedChange = s5.f_2(context, fullColorDmd)
                        composer.h0(onCheckedChange)
                    }
                    v3_2.a(checked, onCheckedChange as (Any?) -> Any?, null, false, null, composer, 0, 124)
                    composer.p(true)
                    f2_2.d(null, 0.0f, 0L, composer, 0)
                    // Unlike the other lambdas here, onButtonClick is not checked against any
                    // input; it is rebuilt only when composer.L() returns the empty marker.
                    var onButtonClick = composer.L()
                    if (onButtonClick === empty) {
                        onButtonClick = b0.n_2(buttonState, 16)
                        composer.h0(onButtonClick)
                    }
                    val onClick = onButtonClick as () -> Any?
                    val colorSchemeLocal: o2 = v0.e0_2.a
                    val schemeColor = (composer.j(colorSchemeLocal) as v0.d0_2).w
                    val presetColor = t1.r_2.h
                    val defaults = v0.q_2.a(composer.j(colorSchemeLocal) as v0.d0_2)
                    // 16L marks an unset color; the defaults fill it in.
                    val containerColor = if (schemeColor == 16L) defaults.a else schemeColor
                    // presetColor fills the content color and both disabled colors whenever it is
                    // set. With presetColor unset, all three come from defaults (b_3, c and d),
                    // while containerColor keeps schemeColor unless that is 16L.
                    val contentColor = if (presetColor != 16L) presetColor else defaults.b_3
                    val disabledContainerColor = if (presetColor != 16L) presetColor else defaults.c
                    val disabledContentColor = if (presetColor == 16L) defaults.d else presetColor
                    f2_2.b(onClick, null, false, null, v0.p_2(containerColor, contentColor, disabledContainerColor, disabledContentColor),
                        null, null, null, s5.o_2.t_3, composer, 805306374, 494)
                    // Ends the outer column; the text column and the row were ended by the two
                    // earlier p(true) calls.
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }

            else -> {
                // Only first, third and fourth are read in this branch, as label, content and
                // onClick.
                val label = this.first as (Any?, Any?) -> Any?
                val content = this.third as (Any?, Any?, Any?) -> Any?
                val onClick = this.fourth as () -> Any?
                val receiver = p1 as u.c_2
                val composer = p2 as y0.p_2
                var flags = p3 as Int
                // Same padding rule as kind 2, applied to receiver: 4 when composer.f(receiver) is
                // true, else 2, added only when both bits of 6 are clear.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.f(receiver)) 4 else 2
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    // label is called with the composer and 0, and its result must be a String or
                    // the cast fails.
                    val labelText = label.invoke(composer, 0) as String
                    // labelText goes through isBlank, and on a true result y.b_2.c is called
                    // with the message, before the label is used.
                    if (labelText.isBlank()) {
                        y.b_2.c("Label must not be blank")
                    }
                    // (flags shl 9) and 0x1c00 moves flag bits 1 to 3 up to bits 10 to 12: flags 4
                    // becomes 2048, flags 2 becomes 1024, and bit 0 is dropped.
                    u.b_2.a.e(labelText, true, receiver, content, onClick, composer, (flags shl 9) and 0x1c00)
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
