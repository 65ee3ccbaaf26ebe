// Stand-in for Compose UI graphics' precondition helpers under their minified name.
package t1

object a0_2 {
    /** throwIllegalArgumentException. */
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
