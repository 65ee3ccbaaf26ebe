package app.callback

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope

class ListenerHolder(
    val scope: CoroutineScope,
) {
    /**
     * Copy-on-write list, so iteration sees a snapshot while listeners change.
     */
    val listeners = CopyOnWriteArrayList<Any?>()
    var callback: kotlin.jvm.internal.p_2? = null
}
