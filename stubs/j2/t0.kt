// Stand-in for Compose UI's MeasureScope under its minified name.
package j2

interface t0 {
    val layoutDirection: i3.m_2

    /** roundToPx of a Dp value. */
    fun L(dp: Float): Int
}
