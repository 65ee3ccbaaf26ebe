// Stand-in for kotlin.collections' ArraysKt copyInto under its merged minified name.
package z5

object k_2 {
    /** source.copyInto(destination, destinationOffset, startIndex, endIndex). */
    @JvmStatic
    fun k(destinationOffset: Int, startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray): ByteArray =
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
