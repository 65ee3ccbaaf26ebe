// Stand-in for Compose runtime's MutableIntState under an invented name: an int read with current() and written with update().
package runtime

class Counter(initial: Int = 0) : IntSource {
    private val state = androidx.compose.runtime.mutableIntStateOf(initial)

    override fun current(): Int = state.intValue

    fun update(value: Int) {
        state.intValue = value
    }
}
