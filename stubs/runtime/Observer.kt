// Stand-in for Compose runtime's read observer under an invented name: told of each value read.
package runtime

fun interface Observer {
    fun observe(value: Any?)
}
