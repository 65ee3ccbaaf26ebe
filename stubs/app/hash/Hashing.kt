// Stand-in for the generated hashCode steps of data classes under an invented name: (accumulator + field hash) × multiplier.
package app.hash

object Hashing {
    @JvmStatic
    fun hashInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun hashBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier
}
