// Stand-in for kotlinx.coroutines' internal flow helpers: the NULL marker and withContextUndispatched.
package app.almerex.coroutines

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object FlowSupport {
    /** Stands for a null value where null itself means "none". */
    @JvmField
    val NULL: Any = object : Any() {
        override fun toString() = "NULL"
    }

    /** Runs [block] with [value] in [context]; the thread context elements travel with the context. */
    @JvmStatic
    suspend fun <V, T> withContextUndispatched(
        context: CoroutineContext,
        value: V,
        @Suppress("UNUSED_PARAMETER") countOrElement: Any?,
        block: suspend (V) -> T,
    ): T = withContext(context) { block(value) }
}
