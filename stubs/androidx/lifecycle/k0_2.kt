// Stand-in for androidx.lifecycle's LifecycleOwner and ViewTreeLifecycleOwner helpers under their merged minified name (lifecycle-runtime is not on the class path).
package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object k0_2 {
    private val scopes = WeakHashMap<Any, CoroutineScope>()
    private val viewOwners = WeakHashMap<View, Any?>()

    /** lifecycleScope: one main-thread scope per owner, kept while the owner lives. */
    @JvmStatic
    fun f(owner: Any): CoroutineScope = synchronized(scopes) {
        scopes.getOrPut(owner) { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    }

    /** ViewTreeLifecycleOwner.set(view, owner). */
    @JvmStatic
    fun i(view: View, owner: Any?) {
        synchronized(viewOwners) { viewOwners[view] = owner }
    }
}
