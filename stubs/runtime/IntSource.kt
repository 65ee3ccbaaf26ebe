// Stand-in for Compose runtime's IntState under an invented name: an int read through current().
package runtime

fun interface IntSource {
    fun current(): Int
}
