// Stand-in for Compose's ProduceStateScope under its minified name: a coroutine scope with a writable value.
package y0

import kotlinx.coroutines.CoroutineScope

interface j1_2 : CoroutineScope, n2 {
    override var value: Any?
}
