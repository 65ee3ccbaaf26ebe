// Stand-in for Compose foundation's Column helpers under their minified name.
package z

object t_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    @JvmStatic fun a(arrangement: Arrangement, alignment: m1.c_2, composer: y0.p_2, changed: Int): v_2 = v_2(arrangement, alignment)
}
