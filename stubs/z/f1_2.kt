// Stand-in for Compose foundation's Row helpers under their minified name.
package z

object f1_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    @JvmStatic fun a(arrangement: Arrangement, alignment: m1.c_2, composer: y0.p_2, changed: Int): g1_2 = g1_2(arrangement, alignment)
}
