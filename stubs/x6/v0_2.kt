// Stand-in for kotlinx.coroutines' completion handler node under its minified name: l is invoke(cause).
package x6

interface v0_2 {
    fun l(cause: Throwable)
}
