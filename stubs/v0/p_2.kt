// Headless stand-in for Material3 ButtonColors under its minified name.
package v0

class p_2(@JvmField val a: Long, @JvmField val b_3: Long, @JvmField val c: Long, @JvmField val d: Long)
