// Headless stand-in for Compose TextStyle under its minified name: the style values a text is drawn with.
package w2

class m0_2(
    @JvmField val color: Long = 16L,
    @JvmField val fontSize: Long = 0L,
    @JvmField val fontWeight: Any? = null,
    @JvmField val letterSpacing: Long = 0L,
    @JvmField val textAlign: Int = 0,
    @JvmField val lineHeight: Long = 0L,
) {
    /** The colour; 16 means unset. */
    fun b(): Long = color

    /** This style with [other]'s set values laid over it. */
    fun d(other: m0_2?): m0_2 = if (other == null) this else m0_2(
        if (other.color != 16L) other.color else color,
        if (other.fontSize != 0L) other.fontSize else fontSize,
        other.fontWeight ?: fontWeight,
        if (other.letterSpacing != 0L) other.letterSpacing else letterSpacing,
        if (other.textAlign != 0) other.textAlign else textAlign,
        if (other.lineHeight != 0L) other.lineHeight else lineHeight,
    )

    companion object {
        /** copy(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight). */
        @JvmStatic
        fun e(style: m0_2, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Int, lineHeight: Long,
            mask: Int): m0_2 = style.d(m0_2(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight))
    }
}
