// Stand-in for Compose's Composer.Companion under its minified name: the empty-slot marker.
package y0

object l_2 {
    /** The marker rememberedValue returns for a slot not yet filled (the real Composer.Empty). */
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}
