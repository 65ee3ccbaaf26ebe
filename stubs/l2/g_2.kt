// Stand-in for Compose UI's ComposeUiNode interface companion under its minified name.
package l2

object g_2 {
    @JvmField val a_2: Any = Any()
}
