// Stand-in for Compose UI's Modifier.Node under its minified name.
package m1

open class p_2 {
    /** node: the node itself. */
    @JvmField var d: p_2 = this
    /** isAttached (headless nodes never attach). */
    @JvmField var q: Boolean = false
}
