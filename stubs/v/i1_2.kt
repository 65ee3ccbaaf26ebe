// Headless stand-in for Compose Orientation under its minified name.
package v

enum class i1_2 { Vertical, Horizontal }
