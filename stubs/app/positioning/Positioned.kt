// Stand-in for Compose's on-positioned dispatch (one pending dispatch at a time) under an invented name.
package app.positioning

class Positioned(private val onPositioned: () -> Unit) {
    @JvmField
    var pending: Any? = null

    fun dispatch() = onPositioned()
}
