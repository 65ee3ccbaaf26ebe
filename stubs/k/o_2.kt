// Stand-in for appcompat's MenuPresenter.Callback under its minified name: a is onCloseMenu, f onOpenSubMenu.
package k

interface o_2 {
    fun a(menu: j_2, allMenusAreClosing: Boolean)

    fun f(menu: j_2): Boolean
}
