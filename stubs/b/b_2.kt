// Stand-in for helpers R8 outlined into b: hash steps of data classes (a, e), string building (m, o) and restoring a draw context after a transformed draw (u).
package b

object b_2 {
    /** (acc + value.hashCode()) * multiplier. */
    @JvmStatic
    fun a(acc: Int, value: Float, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** (acc + value.hashCode()) * multiplier. */
    @JvmStatic
    fun e(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** Appends the number and the closing char and returns the string. */
    @JvmStatic
    fun m(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

    /** A builder holding prefix, number and suffix. */
    @JvmStatic
    fun o(prefix: String, value: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /** Restores the transform (its calls are neutral) and the saved size. */
    @JvmStatic
    fun u(drawContext: b3.n_2, previousSize: Long) {
        drawContext.B(previousSize)
    }
}
