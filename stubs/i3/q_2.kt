// Stand-in for Compose UI's Velocity helpers under their minified name: x in the high 32 bits, y in the low.
package i3

object q_2 {
    /** Velocity.x. */
    @JvmStatic fun b(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    /** Velocity.y. */
    @JvmStatic fun c(velocity: Long): Float = Float.fromBits(velocity.toInt())

    /** Velocity.times(factor). */
    @JvmStatic fun f(factor: Float, velocity: Long): Long =
        (java.lang.Float.floatToRawIntBits(b(velocity) * factor).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(c(velocity) * factor).toLong() and 0xffffffffL)
}
