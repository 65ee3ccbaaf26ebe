// Stand-in for Okio's ByteString under an invented name: immutable bytes, handed on to okio.ByteString.
package io

import okio.ByteString
import okio.ByteString.Companion.toByteString

class ByteSeq(data: ByteArray) {
    private val bytes: ByteString = data.toByteString()

    /** The text these bytes were made from, when known, so utf8() need not decode them. */
    @JvmField
    var cachedText: String? = null

    val size: Int get() = bytes.size

    fun utf8(): String = cachedText ?: bytes.utf8().also { cachedText = it }

    fun lastIndexOf(other: ByteSeq): Int = bytes.lastIndexOf(other.bytes)

    fun substring(beginIndex: Int): ByteSeq = ByteSeq(bytes.substring(beginIndex).toByteArray())

    fun toByteArray(): ByteArray = bytes.toByteArray()

    override fun equals(other: Any?): Boolean = other is ByteSeq && other.bytes == bytes

    override fun hashCode(): Int = bytes.hashCode()

    override fun toString(): String = bytes.toString()

    companion object {
        @JvmField
        val EMPTY = ByteSeq(ByteArray(0))
    }
}
