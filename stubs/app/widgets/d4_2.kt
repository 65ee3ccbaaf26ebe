// Headless stand-in for a Material node that watches an interaction source, under its minified name.
package app.widgets

open class d4_2(@JvmField val r: x.j_2)
