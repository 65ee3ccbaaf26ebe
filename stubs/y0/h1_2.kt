// Stand-in for Compose's PersistentCompositionLocalMap under its minified name: the values provided where it was taken.
package y0

class h1_2 internal constructor(composer: p_2) {
    /** The provided values, by local. */
    val values: Map<Any?, Any?> = composer.providedNow()
}
