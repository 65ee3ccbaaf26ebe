// Stand-in for Compose UI's popup frame callback under its minified name: does nothing with the frame time.
package m3

object c_2 {
    @JvmField val g: (Long) -> Any? = { Unit }
}
