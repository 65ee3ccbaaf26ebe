// Stand-in for Compose UI's DialogProperties under its minified name.
package m3

class t_2(@JvmField val dismissOnBackPress: Boolean = true, @JvmField val dismissOnClickOutside: Boolean = true)
