// Headless stand-in for a Compose foundation source node under its minified name: n marks it done.
package b5

open class f_2 {
    @JvmField var n: Boolean = false
}
