// Headless stand-in for a Compose lazy-list scope under its minified name.
package b0

open class b0_2
