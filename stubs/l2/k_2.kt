// Stand-in for Compose UI's node helpers (DelegatableNode extensions) under their minified name: headless nodes have no owner.
package l2

object k_2 {
    /** currentValueOf(node, local): the local's value outside any composition (its default or what Headless provides). */
    @JvmStatic fun h(node: Any?, local: Any): Any? = when {
        local is y0.o2 -> local.defaultValue()
        y0.Headless.provides(local) -> y0.Headless.provided(local)
        else -> throw IllegalStateException("No value provided for $local")
    }

    /** requireLayoutCoordinates. */
    @JvmStatic fun s(node: Any?): j2.w = throw IllegalStateException("headless node has no coordinates")

    /** requireOwner. */
    @JvmStatic fun u(node: Any?): Any = throw IllegalStateException("headless node has no owner")
}
