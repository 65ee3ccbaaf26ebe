// Headless stand-in for Compose SelectionHandleAnchor under its minified name.
package r0

enum class e0_2 { Left, Middle, Right }
