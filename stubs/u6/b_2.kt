// Stand-in for kotlin.time.Duration's companion under its minified name: f is Duration.ZERO's raw value, which Java can't name.
package u6

object b_2 {
    @JvmField
    val f: Long = 0L
}
