// Stand-in for Compose's Offset (packed float x high, y low 32 bits) under an invented name.
package geometry

class Position(@JvmField val packed: Long) {
    val x: Float get() = Float.fromBits((packed shr 32).toInt())
    val y: Float get() = Float.fromBits(packed.toInt())

    override fun equals(other: Any?) = other is Position && other.packed == packed
    override fun hashCode() = packed.hashCode()
    override fun toString() = "Position($x, $y)"
}
