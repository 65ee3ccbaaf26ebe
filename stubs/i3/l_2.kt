// Stand-in for Compose UI's IntSize (boxed) under its minified name: width in the high 32 bits, height in the low.
package i3

class l_2(@JvmField val a: Long)
