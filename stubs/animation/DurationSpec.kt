// Stand-in for Compose animation's VectorizedDurationBasedAnimationSpec under an invented name: an animation of fixed length.
package animation

interface DurationSpec {
    fun delayMillis(): Int

    fun durationMillis(): Int

    fun valueFromNanos(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector

    fun velocityFromNanos(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector
}
