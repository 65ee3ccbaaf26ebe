// Stand-in for a lazy layout line measurement (packed item sizes, width high and height low 32 bits) under an invented name.
package app.lines

class LineMeasurement(@JvmField val sizes: Sizes?) {
    class Sizes(private val packed: LongArray) {
        fun count(): Int = packed.size

        fun sizeAt(index: Int): Long = packed[index]
    }
}
