/*
 * Packs three single-argument bodies into one function object, and kind chooses which one runs.
 * Kind 0 draws a one-line cursor on a draw scope. Kind 1 copies captured values into a config
 * object. Any other kind advances a scroll step and writes its results into shared Ref holders.
 * Five untyped fields hold the captured values, and each branch casts them back, so their order
 * must match what that branch expects. The kind 0 instance is built by ScreenContentLambda kind 0.
 */
package app.ui.handlers

import android.graphics.Paint

import m2.n2

import app.state.h2
import kotlin.jvm.internal.Ref

/** Merged single-argument lambdas; [kind] selects which body runs. */
class StateLambda : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(value: b3.a0_2, nodeHolder: p0.b_2, imeOptions: b3.l_2, actions: b0.w, onValueChange: (Any?) -> Any?) {
        // This constructor always selects kind 1 and stores its arguments in declaration order,
        // unlike the six-argument one.
        kind = 1
        first = value
        second = nodeHolder
        third = imeOptions
        fourth = actions
        fifth = onValueChange
    }

    // The first two arguments fill [second] and [third]; the third one fills [first].
    constructor(second: Any?, third: Any?, first: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val cursorAnimation = this.second as p0.g_2
                val offsetMapping = this.third as b3.s_2
                val value = this.first as b3.a0_2
                val state = this.fourth as g0.v0_2
                val cursorBrush = this.fifth as t1.n0_2
                val drawScope = p1 as l2.j0_2
                drawScope.a()
                val canvasScope = drawScope.d
                val cursorAlpha = cursorAnimation.c.g()
                // A zero alpha skips all drawing, so a blinked-off cursor needs no layout lookup.
                if (cursorAlpha != 0.0f) {
                    val selection = value.b_3
                    // The start offset is mapped through offsetMapping.k before the layout lookup;
                    // with no layout the rect is all zeros, which puts the line at x = halfWidth.
                    val transformedStart = offsetMapping.k((selection shr 32).toInt())
                    val layoutResult = state.d()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(transformedStart)
                    } else {
                        s1.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is floored and kept at least 1: 2.75 becomes 2 and 0.6 becomes 1.
                    var strokeWidth = Math.floor(drawScope.x(g0.f1_2.a).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val halfWidth = strokeWidth / 2
                    // Keep the whole line inside the drawing area.
                    var centerX = cursorRect.a + halfWidth
                    // maxX reads the upper 32 bits of canvasScope.c() as float bits. For example,
                    // with width 2, rect.a 99.5 and a 100-wide canvas, centerX 100.5 is clamped to
                    // maxX 99.
                    val maxX = Float.fromBits((canvasScope.c() shr 32).toInt()) - halfWidth
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    if (centerX < halfWidth) {
                        centerX = halfWidth
                    }
                    // Odd widths sit on half pixels so the line stays sharp.
                    val lineX = if (strokeWidth.toInt() % 2 == 1) {
                        // Width 1 with centerX 10.7 puts the line at 10.5; width 2 gives
                        // rint(10.7) = 11.
                        Math.floor(centerX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(centerX.toDouble()).toFloat()
                    }
                    // Each point packs x into the upper 32 bits and y into the lower 32, both as
                    // raw float bits; start uses rect.b_3 and end uses rect.d, so the line is
                    // vertical at lineX.
                    val start = (lineX.toRawBits().toLong() shl 32) or (cursorRect.b_3.toRawBits().toLong() and 0xffffffffL)
                    val end = (lineX.toRawBits().toLong() shl 32) or (cursorRect.d.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.d.c
                    // The paint is made once per canvasScope, stored in canvasScope.g and reused;
                    // each setting below is written only when it differs from the current value.
                    var paint = canvasScope.g
                    if (paint == null) {
                        paint = t1.x_2.g()
                        paint.l(1)
                        canvasScope.g = paint
                    }
                    val nativePaint: Paint = paint.a
                    cursorBrush.a(cursorAlpha, canvasScope.c(), paint)
                    if (paint.d != null) {
                        paint.f(null)
                    }
                    if (paint.b != 3) {
                        paint.d(3)
                    }
                    if (nativePaint.strokeWidth != strokeWidth) {
                        paint.k(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.a() != 0) {
                        paint.i(0)
                    }
                    if (paint.b() != 0) {
                        paint.j(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.g(1)
                    }
                    canvas.e(start, end, paint)
                }
                Unit
            }

            1 -> {
                val value = this.first as b3.a0_2
                val nodeHolder = this.second as p0.b_2
                val imeOptions = this.third as b3.l_2
                val actions = this.fourth as b0.w
                val onValueChange = this.fifth as (Any?) -> Any?
                val config = p1 as p0.r_2
                val node = nodeHolder.a_2
                config.h = value
                config.i = imeOptions
                config.c = actions
                config.d = onValueChange
                // With a null node, e, f and g all become null, while the captured values are
                // still copied.
                config.e = node?.s
                config.f = node?.t
                config.g = if (node != null) l2.k_2.h(node, m2.l1_2.s) as n2? else null
                Unit
            }

            else -> {
                val scrolling = this.second as v.h1_2
                val lastDelta = this.third as Ref.ObjectRef<Any?>
                val consumed = this.first as Ref.FloatRef
                val scrollLogic = this.fourth as h2
                val changed = this.fifth as Ref.BooleanRef
                val floatValue = p1 as Float
                val next = v.h1_2.e(scrolling.e)
                // When v.h1_2.e returns null, nothing is written and invoke returns false;
                // otherwise the merged delta, the consumed amount and the changed flag are written
                // through the Ref holders, and it returns true.
                if (next != null) {
                    scrolling.f(next)
                    val merged = (lastDelta.element as v.c1_2).a(next)
                    lastDelta.element = merged
                    consumed.element = scrollLogic.i(scrollLogic.e(merged.a))
                    changed.element = !v.b1_2.a(consumed.element - floatValue)
                }
                next != null
            }
        }
    }
}
