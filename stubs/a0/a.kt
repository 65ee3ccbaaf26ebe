// Stand-in for Compose foundation-layout's precondition helper under its minified name: a throws IllegalArgumentException with the message.
package a0

object a {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
