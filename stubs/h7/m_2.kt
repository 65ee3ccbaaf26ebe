// Stand-in for Compose's vector PathBuilder under its minified name (merged into h7): records real PathNodes in a.
package h7

import androidx.compose.ui.graphics.vector.PathNode

class m_2(kind: Int) {
    @JvmField
    val a = ArrayList<Any?>(32)

    /** close. */
    fun d() { a.add(PathNode.Close) }

    /** curveToRelative. */
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        a.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }

    /** horizontalLineTo. */
    fun f(x: Float) { a.add(PathNode.HorizontalTo(x)) }

    /** horizontalLineToRelative. */
    fun g(dx: Float) { a.add(PathNode.RelativeHorizontalTo(dx)) }

    /** lineTo. */
    fun h(x: Float, y: Float) { a.add(PathNode.LineTo(x, y)) }

    /** lineToRelative. */
    fun i(dx: Float, dy: Float) { a.add(PathNode.RelativeLineTo(dx, dy)) }

    /** moveTo. */
    fun j(x: Float, y: Float) { a.add(PathNode.MoveTo(x, y)) }

    /** verticalLineToRelative. */
    fun l(dy: Float) { a.add(PathNode.RelativeVerticalTo(dy)) }
}
