// Stand-in for Compose's ProduceStateScope under its minified name: a coroutine scope with a writable value, and produceState, which runs a producer (e.g. ContinuationBlock 17) with one.
package y0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

interface j1_2 : CoroutineScope, n2 {
    override var value: Any?
}

/** produceState(initialValue, key1, producer): [producer] gets the state's scope and runs until [key1] changes. */
@Composable
fun produceState(initialValue: Any?, key1: Any?, producer: suspend (Any?) -> Any?): n2 {
    val state = remember { t0(initialValue) }
    LaunchedEffect(key1) {
        producer(object : j1_2, CoroutineScope by this {
            override var value: Any?
                get() = state.value
                set(v) { state.value = v }
        })
    }
    return state
}
