// Stand-in for Compose's DisposableEffectResult under its minified name.
package y0

interface e0_2 {
    /** dispose. */
    fun a()
}
