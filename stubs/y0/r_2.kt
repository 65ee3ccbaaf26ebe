// Stand-in for Compose's runtime error helpers under their minified name.
package y0

object r_2 {
    /** composeImmediateRuntimeError. */
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}
