// Stand-in for Koin's KoinApplication under its minified name: a is its Koin container, b whether definitions may override.
package a8

class b_2 {
    @JvmField
    val a = a()

    @JvmField
    var b = true
}
