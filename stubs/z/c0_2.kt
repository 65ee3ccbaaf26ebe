// Stand-in for Compose foundation's FillElement under its minified name: a neutral modifier.
package z

class c0_2(@JvmField val direction: Int, @JvmField val fraction: Float) : m1.q_2
