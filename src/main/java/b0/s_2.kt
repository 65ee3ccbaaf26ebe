// Headless stand-in for merged one-argument lambdas under their minified name; [kind] selects the body (14: the nudge slider).
package b0

import android.content.Context

class s_2(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Nudge sensitivity: shown at once and kept for the player.
            14 -> {
                val value = p1 as Float
                (second as y0.y0_2).h(value)
                (first as Context).getSharedPreferences("almerex", Context.MODE_PRIVATE).edit()
                    .putFloat("nudge_threshold", value).apply()
            }
            // A cancelled bring-into-view request leaves the queue.
            19 -> {
                val requests = (first as v.h_2.Queue).a
                val index = requests.d.indexOf(second)
                if (index in 0 until requests.f) {
                    System.arraycopy(requests.d, index + 1, requests.d, index, requests.f - index - 1)
                    requests.f--
                    requests.d[requests.f] = null
                }
            }
            // Drag and scroll deltas: neutral headless.
            else -> {}
        }
        return Unit
    }
}
