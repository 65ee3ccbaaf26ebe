// Headless stand-in for Compose's bring-into-view request under its minified name: the rect provider and its continuation.
package v

import kotlinx.coroutines.CancellableContinuation

class f_2(@JvmField val a: Function0<*>, @JvmField val b: CancellableContinuation<*>)
