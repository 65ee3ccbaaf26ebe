// Stand-in for Compose UI text's TextAlign under its minified name: the value class's int.
package h3

class k_2(@JvmField val a: Int)
