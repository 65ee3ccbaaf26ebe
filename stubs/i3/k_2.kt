// Stand-in for Compose UI's IntRect under its minified name.
package i3

class k_2(@JvmField val a: Int, @JvmField val b_3: Int, @JvmField val c: Int, @JvmField val d: Int)
