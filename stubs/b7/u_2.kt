// Stand-in for a two-argument lambda class R8 merged into b7: kind 8 hands staging progress (percent, status) to a TableLoadCallback.
package b7

import org.prirorel.app.TableLoadCallback

class u_2(private val kind: Int, private val target: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        8 -> (target as TableLoadCallback).onProgress(p1 as Int, p2 as String)
        // Kind 12 (a card's action-button content) is not known from its callers.
        else -> throw UnsupportedOperationException("b7.u_2 kind $kind")
    }
}
