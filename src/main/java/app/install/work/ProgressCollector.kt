/*
 * Acts as a flow collector whose emit behaviour is chosen by variant, with the other three fields
 * read differently for each variant. Variant 0 forwards values downstream only once the
 * StartupTask predicate first returns false, and records that moment in a shared boolean ref.
 * Variant 1 is built by the second constructor and re-emits each value under a captured coroutine
 * context and its thread-context elements. Any other variant reads install progress for one key
 * from an emitted map and posts a notification.
 */
package app.install.work

import android.app.NotificationManager
import app.install.InstallProgress
import app.almerex.coroutines.ContinuationBlock
import app.almerex.coroutines.FlowSupport
import app.almerex.coroutines.internal.ThreadContexts
import catalog.InstallRequest
import com.solribex.almerex.install.InstallService
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector : FlowCollector<Any?> {
    @JvmField
    val variant: Int

    @JvmField
    val source: Any?

    @JvmField
    val collector: Any?

    @JvmField
    val action: Any?

    constructor(source: Serializable, collector: Any?, action: Any?, variant: Int) {
        this.variant = variant
        this.source = source
        this.collector = collector
        this.action = action
    }

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        variant = 1
        source = emitContext
        collector = ThreadContexts.threadContextElements(emitContext)
        action = ContinuationBlock(0, secondCapture = downstream)
    }

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // Drops values while the predicate holds, then passes everything through
                val matched = source as Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val downstream = collector as FlowCollector<Any?>
                // The flag lives in a Ref supplied by the caller, so it persists across emissions
                // and is never reset here.
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                if (!((action as StartupTask).invoke(value) as Boolean)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            1 -> {
                FlowSupport.withContextUndispatched(source as CoroutineContext, value, collector, (action as ContinuationBlock)::run)
            }
            else -> {
                val p = (value as Map<*, *>)[source as String] as? InstallProgress
                if (p != null) {
                    val service = collector as InstallService
                    val request = action as InstallRequest
                    val nm = service.getSystemService(NotificationManager::class.java)
                    // The fraction is scaled to a whole percent; for example, 0.457 becomes 45
                    // because toInt truncates.
                    val pct = (p.fraction * 100).toInt()
                    val text = "Installing ${request.title}"
                    // Because the id 42 is fixed, each update replaces the previous notification
                    // instead of adding another one.
                    nm?.notify(42, service.buildNotification(pct, text))
                }
            }
        }
    }
}
