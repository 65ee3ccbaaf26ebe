// Stand-in for kotlinx.coroutines.flow's first(predicate) under its merged minified name.
package a7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object a0_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun g(flow: Any, predicate: Any): Any? = (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean)
}
