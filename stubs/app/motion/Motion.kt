// Stand-in for Compose animation's AnimationScope, AnimationState, Animatable, transition animations and duration scale under invented names.
package app.motion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext

/** An animation state: its current value. */
open class MotionState(initial: Any?) {
    @JvmField
    val valueState: MutableState<Any?> = mutableStateOf(initial)
}

/** What a running animation step sees: value, velocity, running flag and how to cancel. */
class MotionScope(
    initial: Any?,
    @JvmField val converter: Converter,
    @JvmField var velocityVector: Any?,
    @JvmField val onCancel: () -> Unit,
) {
    @JvmField
    val valueState: MutableState<Any?> = mutableStateOf(initial)

    @JvmField
    val runningState: MutableState<Any?> = mutableStateOf(true)

    /** Converts animation vectors back to values. */
    class Converter(@JvmField val fromVector: (Any?) -> Any?)
}

/** An animatable value kept within [lower]..[upper] (floats); null bounds leave that side open. */
class AnimatedValue(@JvmField val state: MotionState, @JvmField val lower: Float? = null, @JvmField val upper: Float? = null) {
    companion object {
        @JvmStatic
        fun clamp(animated: AnimatedValue, value: Any?): Any? {
            if (value !is Float) return value
            var v: Float = value
            animated.lower?.let { if (v < it) v = it }
            animated.upper?.let { if (v > it) v = it }
            return v
        }
    }
}

/** A looping or repeatable animation spec: value at a play time and when it ends. */
interface LoopSpec {
    val targetValue: Any?
    fun valueAt(playTimeNanos: Long): Any?
    fun isFinishedAt(playTimeNanos: Long): Boolean
}

class LoopingAnimation(@JvmField val spec: LoopSpec, @JvmField val transition: LoopingTransition) {
    @JvmField
    val valueState: MutableState<Any?> = mutableStateOf(spec.targetValue)

    @JvmField
    var restartPending = true

    @JvmField
    var finished = false

    @JvmField
    var offsetNanos = 0L
}

class LoopingTransition {
    @JvmField
    val animations = Animations()

    @JvmField
    var startTimeNanos = Long.MIN_VALUE

    @JvmField
    val runningState: MutableState<Any?> = mutableStateOf(false)

    @JvmField
    val refreshState: MutableState<Any?> = mutableStateOf(false)

    /** The animations, as an array with a count. */
    class Animations {
        @JvmField
        var content: Array<Any?> = arrayOfNulls(16)

        @JvmField
        var size = 0

        fun add(animation: LoopingAnimation) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = animation
        }
    }
}

object MotionUtils {
    /** The duration scale of [context] (its androidx MotionDurationScale), 1 when it has none. */
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float =
        context[androidx.compose.ui.MotionDurationScale]?.scaleFactor ?: 1f

    /** Copies the scope's current value into [state]. */
    @JvmStatic
    fun syncState(scope: MotionScope, state: MotionState) {
        state.valueState.value = scope.valueState.value
    }
}
