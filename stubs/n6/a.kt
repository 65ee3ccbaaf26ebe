// Stand-in for kotlin's MathKt and ByteStreamsKt helpers under their merged minified name (a_2 is a cached icon slot merged into the same class).
package n6

import java.io.InputStream
import java.io.OutputStream
import kotlin.math.roundToInt

object a {
    /** A cached icon, built on first use by its caller. */
    @JvmField
    var a_2: Any? = null

    /** roundToInt. */
    @JvmStatic
    fun K(value: Float): Int = value.roundToInt()

    /** copyTo with the default buffer size. */
    @JvmStatic
    fun n(input: InputStream, out: OutputStream): Long = input.copyTo(out)
}
