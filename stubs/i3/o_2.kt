// Stand-in for Compose UI's TextUnit companion under its minified name.
package i3

object o_2 {
    /** TextUnit.Unspecified (packed). */
    @JvmField val c: Long = 0x7fc00000L
}
