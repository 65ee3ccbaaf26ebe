/*
 * A callable whose kind picks the branch. Kind 0 passes a new kind-1 DrawLambda with the same
 * brush to the c_2 scope's a(). Any other kind calls a() on the j0_2 scope, then passes the brush
 * to d_2.r.
 */
package app.render

import l2.j0_2
import q1.c_2
import t1.o_2
import v1.d_2

class DrawLambda(val brush: o_2, val kind: Int) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        return when (kind) {
            0 -> {
                val cacheScope = scope as c_2
                cacheScope.a(DrawLambda(brush, 1))
            }
            else -> {
                val contentScope = scope as j0_2
                contentScope.a()
                d_2.r(contentScope, brush, 0L, 0L, 0.0f, null, 62)
                Unit
            }
        }
    }
}
