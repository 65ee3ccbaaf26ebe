// Stand-in for a float mapping and a cancellable effect of Compose / blur internals under invented names.
package app.runtime

interface PixelConverter {
    fun transform(f: Float): Float
}

interface ColorTransform {
    fun cancel()
}
