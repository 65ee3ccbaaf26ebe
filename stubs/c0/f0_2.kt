// Headless stand-in for a Compose runtime effect holder under its minified name.
package c0

open class f0_2 {
    @JvmField
    var f: Boolean = false
}
