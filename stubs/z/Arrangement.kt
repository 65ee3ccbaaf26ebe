// Stand-in for Compose foundation's Arrangement values (the files never name their type): start-packed with an optional gap.
package z

class Arrangement(val name: String, val spacing: Float = 0f) {
    /** arrange: each position after the sizes and gaps before it. */
    fun b(density: j2.t0, total: Int, sizes: IntArray, direction: i3.m_2, out: IntArray) {
        val gap = if (spacing == 0f) 0 else density.L(spacing)
        var x = 0
        for (i in sizes.indices) {
            out[i] = x
            x += sizes[i] + gap
        }
    }
}
