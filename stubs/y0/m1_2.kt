// Stand-in for Compose's RecomposeScopeImpl under its minified name (the headless composer hands out none).
package y0

class m1_2 {
    /** The restart block. */
    @JvmField var d: Any? = null
}
