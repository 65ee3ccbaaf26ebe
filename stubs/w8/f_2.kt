// Stand-in for the card-artwork image composable R8 merged into w8: headless, it adds an image node with the artwork.
package w8

object f_2 {
    @JvmStatic
    fun b(artwork: Any?, modifier: Any?, composer: Any?, changed: Int) {
        y0.UiTree.emit(y0.UiNode("image", null, artwork))
    }
}
