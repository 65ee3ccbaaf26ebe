// Headless stand-in for a Compose text-field node under its minified name: holds its animation state.
package p0

open class k_2(@JvmField val f_3: Any?)
