// Headless stand-in for a Compose foundation node under its minified name: r is the interaction source it follows.
package u0

open class a(@JvmField val r: x.j_2)
