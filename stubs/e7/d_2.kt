// Stand-in for kotlinx.coroutines' IO scheduler under its minified name: f is Dispatchers.IO.
package e7

object d_2 {
    @JvmField
    val f: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
