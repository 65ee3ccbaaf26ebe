// Stand-in for a Runnable R8 merged into l0: kind 6 runs the pending action it holds.
package l0

@Suppress("UNUSED_PARAMETER")
class c_2(private val action: Any?, kind: Int) : Runnable {
    override fun run() {
        (action as () -> Any?).invoke()
    }
}
