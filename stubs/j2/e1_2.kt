// Stand-in for Compose UI's Placeable under its minified name.
package j2

open class e1_2 {
    /** width. */
    @JvmField var d: Int = 0
    /** height. */
    @JvmField var e: Int = 0

    /** parentData. */
    open fun n(): Any? = null
}
