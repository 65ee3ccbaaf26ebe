// Headless stand-in for a Compose runtime holder under its minified name.
package c0

open class w {
    @JvmField
    var d: Any? = null
}
