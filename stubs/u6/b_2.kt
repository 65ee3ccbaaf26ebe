// Stand-in for kotlin.time.Duration's helpers under its minified name: f is Duration.ZERO's raw value, g is toDouble(unit).
package u6

import kotlin.time.Duration
import kotlin.time.DurationUnit

object b_2 {
    @JvmField
    val f: Long = 0L

    fun g(duration: Duration, unit: DurationUnit): Double = duration.toDouble(unit)
}
