// Stand-in for a Compose foundation size modifier element under its minified name: a neutral modifier.
package z

class t1_2(@JvmField val kind: Int) : m1.q_2
