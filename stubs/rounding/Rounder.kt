// Stand-in for Compose's Offset.round() under an invented name: a packed float offset to a packed int offset.
package rounding

import kotlin.math.roundToInt

object Rounder {
    @JvmStatic
    fun round(packed: Long): Long {
        val x = Float.fromBits((packed shr 32).toInt()).roundToInt()
        val y = Float.fromBits(packed.toInt()).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
