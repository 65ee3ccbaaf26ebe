// Stand-in for Compose UI's PopupProperties under its minified name.
package m3

class a0_2(@JvmField val focusable: Boolean = false)
