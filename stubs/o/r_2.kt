// Headless stand-in for an androidx.collection class under its minified name, built with its capacity.
package o

class r_2(@JvmField val capacity: Int)
