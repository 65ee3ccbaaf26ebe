// Stand-in for Compose foundation's RowColumnParentData under its minified name.
package z

class e1_2 {
    /** crossAxisAlignment. */
    @JvmField var c: Cross? = null

    /** A cross-axis alignment: [a] places a child of the given size within the space. */
    class Cross(@JvmField val a: Align)

    fun interface Align {
        fun a(size: Int, space: Int, direction: i3.m_2): Int
    }
}
