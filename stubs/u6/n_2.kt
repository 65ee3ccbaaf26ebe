// Stand-in for kotlin.time's ValueTimeMark elapsedNow under its minified name.
package u6

import kotlin.time.Duration
import kotlin.time.TimeSource

object n_2 {
    fun a(mark: TimeSource.Monotonic.ValueTimeMark): Duration = mark.elapsedNow()
}
