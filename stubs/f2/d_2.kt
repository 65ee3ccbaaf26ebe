// Headless stand-in for a Compose rect provider under its minified name.
package f2

open class d_2
