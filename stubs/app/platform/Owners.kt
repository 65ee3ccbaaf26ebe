// Stand-in for Compose owners of a coroutine scope and of a retained-values store under invented names.
package app.platform

import kotlinx.coroutines.CoroutineScope

class ScopeOwner(@JvmField val scope: CoroutineScope)

class StoreOwner(@JvmField val values: Values) {
    /** Holds the store (an app.store.Store). */
    class Values(@JvmField val store: Any?)
}
