// Headless stand-in for a Compose runtime effect under its minified name: its pending work.
package c0

open class k0_2 {
    @JvmField
    var c: Pending? = null

    class Pending {
        @JvmField
        var a: Boolean = true
    }
}
