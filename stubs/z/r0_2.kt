// Stand-in for Compose foundation's LayoutWeightElement under its minified name: a neutral modifier.
package z

class r0_2(@JvmField val weight: Float, @JvmField val fill: Boolean) : m1.q_2
