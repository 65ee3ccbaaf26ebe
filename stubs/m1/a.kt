// Stand-in for Compose UI's ComposedModifier helpers under their minified name.
package m1

object a {
    /** materializeModifier: neutral, the modifier itself. */
    @JvmStatic fun c(modifier: q_2, composer: y0.p_2): q_2 = modifier
}
