// Stand-in for Compose foundation's padding, size and Spacer functions under their minified name: neutral modifiers.
package z

object b_2 {
    /** Spacer(modifier): draws nothing. */
    @JvmStatic fun c(modifier: m1.q_2, composer: y0.p_2) {}

    /** wrapContentHeight(): neutral. */
    @JvmStatic fun d(modifier: m1.q_2): m1.q_2 = modifier

    /** onSizeChanged / layout callback modifier: neutral. */
    @JvmStatic fun k(modifier: m1.q_2, block: Any?): m1.q_2 = modifier

    /** padding(PaddingValues). */
    @JvmStatic fun m(modifier: m1.q_2, padding: z0_2): m1.q_2 = modifier

    /** padding(all). */
    @JvmStatic fun n(modifier: m1.q_2, all: Float): m1.q_2 = modifier

    @JvmStatic fun n(modifier: m1.q_2, all: Int): m1.q_2 = modifier

    /** padding(horizontal, vertical) with defaults mask. */
    @JvmStatic fun o(modifier: m1.q_2, horizontal: Float, vertical: Float, mask: Int): m1.q_2 = modifier

    /** padding(start, top, end, bottom) with defaults mask. */
    @JvmStatic fun p(modifier: m1.q_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int): m1.q_2 = modifier

    /** A size modifier element applied to the chain. */
    @JvmStatic fun t(modifier: m1.q_2, element: m1.q_2): m1.q_2 = modifier.e(element)
}
