// Stand-in for Compose foundation's fill-size modifiers under their minified name.
package z

object j1_2 {
    /** fillMaxSize. */
    @JvmField val c = c0_2(3, 1f)

    /** fillMaxWidth(fraction). */
    @JvmStatic fun b(modifier: m1.q_2, fraction: Float): m1.q_2 = modifier.e(c0_2(2, fraction))
}
