// Stand-in for a Compose UI coroutine-context element under its minified name.
package m2

import kotlin.coroutines.CoroutineContext

class t1_2 : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = d

    companion object {
        /** The element's key. */
        @JvmField val d = object : CoroutineContext.Key<t1_2> {}
    }
}
