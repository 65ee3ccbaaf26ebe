// Headless stand-in for Compose clickable's press-release lambdas under their minified name: kind 0 cancels, kind 1 releases a press.
package t

class d_2(@JvmField val node: v_2, @JvmField val press: x.l_2, continuation: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        node.t_3?.a(if (kind == 0) x.k_2(press) else x.m_2(press), continuation)
        return Unit
    }
}
