// Stand-in for Compose's precondition helper under its minified name: c throws IllegalStateException with the message.
package y

object b_2 {
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
