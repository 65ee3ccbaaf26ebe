// Stand-in for kotlin.io's ExposingBufferByteArrayOutputStream under its minified name: b is the internal buffer.
package j6

class a(size: Int) : java.io.ByteArrayOutputStream(size) {
    fun b(): ByteArray = buf
}
