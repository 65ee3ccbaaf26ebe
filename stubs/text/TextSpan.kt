// Stand-in for Compose text's TextRange (packed start and end) equality under an invented name.
package text

object TextSpan {
    /** Two packed ranges (start in the high 32 bits, end in the low 32) are equal when their bits are. */
    @JvmStatic
    fun equalsPacked(a: Long, b: Long): Boolean = a == b
}
