// Stand-in for a cached icon slot R8 merged into kotlin's MathKt and ByteStreamsKt under their minified name.
package n6

object a {
    /** A cached icon, built on first use by its caller. */
    @JvmField
    var a_2: Any? = null
}
