// Stand-in for Compose UI's WindowInfoImpl under its minified name: a focused window.
package m2

class w1_2 : q2_2 {
    /** isWindowFocused. */
    @JvmField val a = y0.t0<Any?>(true)
}
