// Headless stand-in for a Compose foundation modifier node under its minified name: it watches an interaction source.
package t

open class y_2(@JvmField val r: x.j_2)
