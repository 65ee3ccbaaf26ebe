// Headless stand-in for Compose's text-input node holder under its minified name: no node when headless.
package p0

open class b_2 {
    @JvmField
    var a_2: Node? = null

    /** The flow of input requests; none headless. */
    fun i(): kotlinx.coroutines.flow.Flow<Any?>? = null

    class Node(@JvmField val s: Any?, @JvmField val t: Any?)
}
