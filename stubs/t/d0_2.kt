// Headless stand-in for a Compose foundation modifier node under its minified name.
package t

open class d0_2
