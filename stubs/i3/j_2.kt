// Stand-in for Compose UI's IntOffset (boxed) under its minified name: x in the high 32 bits, y in the low.
package i3

class j_2(@JvmField val a: Long)
