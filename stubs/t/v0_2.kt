// Headless stand-in for Compose MutatePriority's holder under its minified name.
package t

open class v0_2
