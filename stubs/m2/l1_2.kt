// Stand-in for Compose UI's composition locals under their minified name.
package m2

object l1_2 {
    /** LocalSoftwareKeyboardController. */
    @JvmField val s = y0.o2 { null }

    /** LocalWindowInfo. */
    @JvmField val t = y0.z_2 { w1_2() }

    /** LocalCursorBlinkEnabled. */
    @JvmField val w = y0.z_2 { true }
}
