package app.callback

import app.scope.CallbackScope
import java.util.concurrent.CopyOnWriteArrayList

class ListenerHolder(
    val scope: CallbackScope,
) {
    /**
     * Copy-on-write list, so iteration sees a snapshot while listeners change.
     */
    val listeners = CopyOnWriteArrayList<Any?>()
    var callback: kotlin.jvm.internal.p_2? = null
}
