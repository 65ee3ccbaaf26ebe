// Headless stand-in for Compose SelectionHandleInfo under its minified name.
package r0

data class f0_2(val handle: Any?, val position: Long, val anchor: e0_2, val visible: Boolean)
