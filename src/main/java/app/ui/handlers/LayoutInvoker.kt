/*
 * Positions placeables for three layouts and handles a read check for one derived value, choosing
 * the case by mode; subject, context, data and extent are captured at construction and cast in
 * each branch. Modes 0, 1 and the default receive a j2.d1_2 and place placeables through j2.d1_2.l
 * or j2.d1_2.h. Mode 2 receives the value being read, rejects subject itself and updates an entry
 * in data. The secondary constructors fix mode 1 and mode 3, reordering their arguments so that
 * data holds the row offsets or the x positions.
 */
package app.ui.handlers

import java.util.ArrayList

class LayoutInvoker(
    subject: Any?,
    context: Any?,
    data: Any?,
    extent: Int,
    val mode: Int,
) : (Any?) -> Any? {

    val subject: Any? = subject
    val context: Any? = context
    val data: Any? = data
    val extent: Int = extent

    /**
     * The row offsets land in data, so mode 1 reads the y of row i from rowOffsets[i].
     */
    constructor(rows: ArrayList<*>, scope: j2.t0, extent: Int, rowOffsets: ArrayList<*>) : this(rows, scope, rowOffsets, extent, 1) {
        v0.i.a_2
    }

    /**
     * Mode 3 falls to the else branch, where positions supplies each placeable's x.
     */
    constructor(placeables: Array<j2.e1_2>, policy: z.g1_2, extent: Int, positions: IntArray) : this(placeables, policy, positions, extent, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val d1 = p1 as j2.d1_2
            val it = subject as g0.n0_2
            val h0 = context as j2.t0
            val placeable = data as j2.e1_2
            val buttonWidth = placeable.d
            val animLerp = it.b_3
            val acnIntState = it.a_2
            val acnFloatState = it.c
            val trayLayoutResult = it.d.invoke() as g0.u1_2?
            val c2 = g0.s0.h(
                d1,
                animLerp,
                acnFloatState,
                trayLayoutResult?.a,
                h0.layoutDirection == i3.m_2.Rtl,
                buttonWidth
            )
            acnIntState.a(
                v.i1_2.Horizontal,
                c2,
                extent,
                buttonWidth
            )
            // The x offset is the negated, rounded acnIntState.a.g(). A value of 12.6 places the
            // placeable at x -13, y 0.
            j2.d1_2.l(
                d1,
                placeable,
                Math.round(-acnIntState.a.g()),
                0
            )
            Unit
        }
        1 -> {
            val d1 = p1 as j2.d1_2
            val it = subject as ArrayList<*>
            val h0 = context as j2.t0
            val spacing = v0.i.c
            val field = data as ArrayList<*>

            val size = it.size
            for (i in 0 until size) {
                val list = it[i] as List<*>
                val itemCount = list.size
                // Each item's width plus the spacing that follows it, except after the last one
                val widths = IntArray(itemCount)
                // Example: widths 40, 50 and 60 with h0.L(spacing) of 8 give 48, 58 and 60,
                // because isLast holds from lastIndex onwards.
                for (j in 0 until itemCount) {
                    val isLast = j >= list.lastIndex
                    val extra = if (isLast) 0 else h0.L(spacing)
                    widths[j] = (list[j] as j2.e1_2).d + extra
                }

                val arrangement = z.h_2.b
                val positions = IntArray(itemCount)
                arrangement.b(
                    h0,
                    extent,
                    widths,
                    h0.layoutDirection,
                    positions
                )

                var k = 0
                val subListSize = list.size
                while (k < subListSize) {
                    val placeable = list[k] as j2.e1_2
                    val xPos = positions[k]
                    // data must hold at least one offset per row, or this indexing throws.
                    val yPos = ((field[i] as Number).toInt())
                    j2.d1_2.h(d1, placeable, xPos, yPos)
                    ++k
                }
            }
            Unit
        }
        2 -> {
            val it = p1
            val h0 = subject as y0.c0_2
            val state = context as g1.i
            val derivedState = data as o.a0_2

            // A calculation that reads its own subject is rejected before any entry is written.
            if (it === h0) {
                throw IllegalStateException("A derived state calculation cannot read itself")
            }

            // Only k1.x_2 values are recorded. g receives the smaller of state.a - extent and any
            // existing entry. With state.a 5 and extent 2, that is 3 when d returns -1, or 1 if
            // the entry is already 1.
            if (it is k1.x_2) {
                val min = state.a - extent
                val du4 = derivedState.d(it)
                val z2 = if (du4 >= 0) derivedState.c[du4] else Int.MAX_VALUE
                derivedState.g(Math.min(min, z2), it)
            }
            Unit
        }
        else -> {
            val d1 = p1 as j2.d1_2
            val it = subject as Array<j2.e1_2>
            val h0 = context as z.g1_2
            val iArr = data as IntArray

            var index = 0
            for (placeable in it) {
                val i2 = index + 1
                val stackAlignmentData = placeable.n()
                val alignment = stackAlignmentData as? z.e1_2
                val alignment2 = alignment?.c
                // Use the child's own alignment if it has one, else the policy's bias
                val yPos = if (alignment2 != null) {
                    // The child's own alignment is always computed with Ltr, whatever h0's layout
                    // direction is.
                    val layoutDirection = i3.m_2.Ltr
                    val placeableAlignment = alignment2.a
                    placeableAlignment.a(placeable.e, extent, layoutDirection)
                } else {
                    // With extent 100 and placeable.e 40, an h0.b.a of -1, 0 or 1 gives y 0, 30 or
                    // 60. That puts the child flush with the top, centred, or flush with the
                    // bottom.
                    val floatDiv = (h0.b.a + 1) * ((extent - placeable.e) / 2.0f)
                    val roundedFloat = Math.round(floatDiv)
                    roundedFloat
                }
                j2.d1_2.h(d1, placeable, iArr[index], yPos)
                index = i2
            }
            Unit
        }
    }
}
