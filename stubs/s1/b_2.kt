// Stand-in for Compose UI's Offset (boxed) under its minified name: x in the high 32 bits, y in the low.
package s1

class b_2(@JvmField val a: Long)
