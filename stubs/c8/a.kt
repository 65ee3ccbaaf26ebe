// Stand-in for Koin's GlobalContext under its minified name: b is the started Koin container, if any.
package c8

object a {
    @JvmField
    var b: a8.a? = null
}
