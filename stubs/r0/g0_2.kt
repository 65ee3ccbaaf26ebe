// Headless stand-in for Compose's selection-handle semantics key holder under its minified name.
package r0

object g0_2 {
    @JvmField
    val c: Any? = "SelectionHandleInfo"
}
