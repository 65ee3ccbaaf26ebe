// Stand-in for Compose foundation's Arrangement object under its minified name.
package z

object h_2 {
    /** Start. */
    @JvmField val a = Arrangement("Start")
    /** Start (horizontal, used by flow rows). */
    @JvmField val b = Arrangement("Start")
    /** Top. */
    @JvmField val c = Arrangement("Top")
    /** SpaceBetween. */
    @JvmField val f = Arrangement("SpaceBetween")

    /** spacedBy(dp). */
    @JvmStatic fun g(space: Float): Arrangement = Arrangement("SpacedBy", space)

    @JvmStatic fun g(space: Int): Arrangement = g(space.toFloat())
}
