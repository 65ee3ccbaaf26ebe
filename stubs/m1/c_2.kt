// Stand-in for Compose UI's Alignment constants under their minified name: a bias pair (horizontal a, vertical b).
package m1

class c_2(@JvmField val a: Float, @JvmField val b: Float) {
    companion object {
        /** TopStart. */
        @JvmField val d = c_2(-1f, -1f)
        /** Center. */
        @JvmField val f = c_2(0f, 0f)
        /** Center (image alignment). */
        @JvmField val h = c_2(0f, 0f)
        /** Top (vertical). */
        @JvmField val m = c_2(-1f, -1f)
        /** CenterVertically. */
        @JvmField val n = c_2(0f, 0f)
        /** Start (horizontal). */
        @JvmField val o = c_2(-1f, -1f)
        /** CenterHorizontally. */
        @JvmField val p = c_2(0f, 0f)
    }
}
