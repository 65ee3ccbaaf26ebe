// Stand-in for Compose foundation's BoxScopeInstance under its minified name.
package z

class s_2 private constructor() {
    /** align(alignment): neutral. */
    fun e(alignment: m1.c_2): m1.q_2 = m1.n_2.a

    companion object {
        @JvmField val b = s_2()
    }
}
