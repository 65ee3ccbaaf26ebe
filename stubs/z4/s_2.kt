// Stand-in for Coil-Compose's AsyncImage under its minified name: headless, it adds an image node with the description and the model.
package z4

object s_2 {
    /** The default model equality delegate. */
    @JvmField
    val a_2: Any = Any()

    @JvmStatic
    fun a(
        state: m_2,
        contentDescription: String?,
        modifier: Any?,
        transform: Any?,
        alignment: Any?,
        contentScale: Any?,
        composer: Any?,
        changed: Int,
        defaults: Int,
    ) {
        y0.UiTree.emit(y0.UiNode("image", contentDescription, state.model))
    }
}
