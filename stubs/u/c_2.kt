// Headless stand-in for a Material scope under its minified name.
package u

open class c_2
