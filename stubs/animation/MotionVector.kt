// Stand-in for Compose animation's AnimationVector under an invented name: the animated values, one per dimension.
package animation

class MotionVector(vararg values: Float) {
    @JvmField
    val values: FloatArray = values

    override fun equals(other: Any?): Boolean = other is MotionVector && other.values.contentEquals(values)

    override fun hashCode(): Int = values.contentHashCode()

    override fun toString(): String = "MotionVector(${values.joinToString()})"
}
