// Stand-in for Compose's IntOffset and IntSize (packed x/width high, y/height low 32 bits) under invented names.
package units

class PixelOffset(@JvmField val packed: Long) {
    override fun equals(other: Any?) = other is PixelOffset && other.packed == packed
    override fun hashCode() = packed.hashCode()
    override fun toString() = "PixelOffset(${packed shr 32}, ${packed.toInt()})"
}

class PixelSize(@JvmField val packed: Long) {
    override fun equals(other: Any?) = other is PixelSize && other.packed == packed
    override fun hashCode() = packed.hashCode()
    override fun toString() = "PixelSize(${packed shr 32}, ${packed.toInt()})"

    companion object {
        @JvmStatic
        fun equalsPacked(a: Long, b: Long): Boolean = a == b
    }
}
