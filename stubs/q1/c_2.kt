// Stand-in for Compose UI's CacheDrawScope under its minified name.
package q1

open class c_2 {
    /** onDrawWithContent(block): the draw result wrapping the block. */
    fun a(block: (Any?) -> Any?): Any = block
}
