// Stand-in for kotlin.time's TimeSource.Monotonic under its minified name: a marks now.
package u6

import kotlin.time.TimeSource

object m_2 {
    @JvmStatic
    fun a(): TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()
}
