// Stand-in for the app's Koin module under its minified name: none of the app's code asks Koin for anything, so it declares nothing.
package t8

object b_2 {
    @JvmField
    val a = h8.a()
}
