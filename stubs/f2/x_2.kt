// Headless stand-in for a Compose pointer change under its minified name: its position.
package f2

class x_2(@JvmField val c: Long)
