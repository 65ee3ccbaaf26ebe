// Stand-in for kotlinx.coroutines' internal AbortFlowException (stops a collection early, tagged with its owner).
package app.almerex.coroutines

import kotlinx.coroutines.CancellationException

class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
