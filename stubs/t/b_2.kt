// Headless stand-in for a small Compose foundation value class under its minified name; [kind] is what it was built with.
package t

class b_2(@JvmField val kind: Int)
