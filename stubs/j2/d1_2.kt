// Stand-in for Compose UI's Placeable.PlacementScope under its minified name: placing is neutral.
package j2

open class d1_2 {
    companion object {
        /** placeRelative. */
        @JvmStatic fun l(scope: d1_2, placeable: e1_2, x: Int, y: Int) {}

        /** place. */
        @JvmStatic fun h(scope: d1_2, placeable: e1_2, x: Int, y: Int) {}
    }
}
