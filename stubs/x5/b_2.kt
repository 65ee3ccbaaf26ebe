// Stand-in for a settings holder R8 merged into x5 (ProviderFactory kinds 17 and 19): two kotlin.time durations (raw values) and a count.
package x5

class b_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long)
