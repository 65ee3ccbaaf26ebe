// Headless stand-in for a Compose traversable node under its minified name: its data.
package c0

open class f1_2(@JvmField val r: Any?)
