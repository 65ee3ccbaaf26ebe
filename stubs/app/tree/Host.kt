// Stand-in for a Compose layout node's measure delegates under an invented name.
package app.tree

class Host {
    class Delegate {
        @JvmField
        var invalidated = false
    }

    class LayoutDelegate {
        @JvmField
        val measureDelegate = Delegate()

        @JvmField
        var lookaheadDelegate: Delegate? = null
    }

    @JvmField
    val layoutDelegate = LayoutDelegate()
}
