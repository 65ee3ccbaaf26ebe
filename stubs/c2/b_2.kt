// Headless stand-in for a Compose pointer/scroll request under its minified name (only held by PendingRequest / PendingFlagRequest).
package c2

open class b_2
