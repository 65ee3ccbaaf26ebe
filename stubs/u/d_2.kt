// Headless stand-in for a Material container type under its minified name.
package u

open class d_2
