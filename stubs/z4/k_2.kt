// Stand-in for Coil-Compose's AsyncImagePainter under its minified name: w is its default (identity) state transform.
package z4

class k_2 {
    companion object {
        @JvmField
        val w: (Any?) -> Any? = { it }
    }
}
