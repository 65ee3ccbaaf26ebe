// Stand-in for kotlinx.coroutines' MainDispatcherLoader under its minified name: a is Dispatchers.Main.
package c7

object n_2 {
    @JvmField
    val a: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}
