// Stand-in for Compose's path-data float parser under its minified name.
package y1

object b_2 {
    /**
     * Parses the number that starts at [start] in [s] (not past [end]). Returns the index after it
     * in the upper 32 bits and the float's bits in the lower 32; the float is NaN when no number is there.
     */
    @JvmStatic
    fun c(start: Int, end: Int, s: String): Long {
        var i = start
        if (i < end && (s[i] == '-' || s[i] == '+')) i++
        var digits = 0
        while (i < end && s[i] in '0'..'9') { i++; digits++ }
        if (i < end && s[i] == '.') {
            i++
            while (i < end && s[i] in '0'..'9') { i++; digits++ }
        }
        if (digits == 0) return pack(start, Float.NaN)
        if (i < end && (s[i] == 'e' || s[i] == 'E')) {
            var j = i + 1
            if (j < end && (s[j] == '-' || s[j] == '+')) j++
            if (j < end && s[j] in '0'..'9') {
                while (j < end && s[j] in '0'..'9') j++
                i = j
            }
        }
        return pack(i, s.substring(start, i).toFloat())
    }

    private fun pack(index: Int, value: Float): Long =
        (index.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
}
