// Stand-in for Compose's Recomposer under its minified name: only its state flow.
package y0

import kotlinx.coroutines.flow.MutableStateFlow

class q1_2 {
    /** The recomposer's state (headless: always idle). */
    @JvmField val u: MutableStateFlow<Any?> = MutableStateFlow("Idle")
}
