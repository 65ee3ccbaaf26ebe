// Stand-in for Compose UI's LayoutNodeDrawScope under its minified name: drawing is neutral.
package l2

open class j0_2 : v1.d_2() {
    /** drawContent. */
    fun a() {}
}
