// Stand-in for kotlinx.coroutines.Dispatchers under its minified name: a is the default dispatcher.
package x6

object c0_2 {
    @JvmField
    val a: e7.e_2 = e7.e_2()
}
