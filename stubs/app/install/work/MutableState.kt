// Stand-in for kotlinx.coroutines' MutableStateFlow as StateCell implements it: a StateFlow that values are emitted into.
package app.install.work

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface MutableState<T> : StateFlow<T>, FlowCollector<T> {
    override val replayCache: List<T>
        get() = listOf(value)
}
