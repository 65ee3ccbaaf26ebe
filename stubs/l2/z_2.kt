// Stand-in for Compose UI's ComposeUiNode.Constructor under its minified name: makes a headless layout node.
package l2

class z_2 : () -> Any? {
    override fun invoke(): Any? = y0.UiNode("Layout")
}
