// Headless stand-in for a Compose lazy-list value under its minified name; [kind] is what it was built with.
package b0

class c_2(@JvmField val kind: Int)
