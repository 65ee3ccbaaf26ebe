/*
 * Packs several unrelated callbacks into one function object. The value of i selects the branch,
 * and the four captured values are cast to whatever that branch needs, so callers must pass them
 * in the order that branch reads them. Branch 0 sums measured line sizes along one axis, and
 * branch 1 starts a text input session for a focused editor. Branches 2, 4 and the default each
 * step a running animation and stop it through its scope when a value is clamped, a scroll falls
 * short or a stop condition holds. Branch 3 advances a set of looping animations for one frame
 * time.
 */
package app.callbacks

import app.input.InputService
import app.input.InputSession
import app.input.InputValue
import app.input.KeyboardConfig
import app.lines.LineMeasurement
import app.motion.AnimatedValue
import app.motion.LoopingAnimation
import app.motion.LoopingTransition
import app.motion.MotionScope
import app.motion.MotionState
import app.motion.MotionUtils
import app.observable.ObservableHolder
import app.observable.ObservableValue
import app.state.ScrollConsumer
import app.state.ScrollLogic
import app.state.ScrollMath
import app.state.ScrollSession
import app.tasks.TaskScope
import app.ui.handlers.EditorState
import app.ui.handlers.EmptyDisposeResult

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import androidx.compose.foundation.gestures.Orientation

class CaptureFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val i: Int
) : (Any?) -> Any? {
    /**
     * Always builds a branch-0 instance, storing list as second and adaptiveSize as third, the
     * slots branch 0 reads them from.
     */
    constructor(
        segments: ArrayList<Any?>,
        adaptiveSize: Ref.IntRef,
        list: List<*>,
        i: Int,
        node: OrientedNode
    ) : this(segments, list, adaptiveSize, node, 0)

    override fun invoke(input: Any?): Any? {
        when (i) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val segments = first as MutableList<Any?>?
                val adaptiveSize = third as Ref.IntRef
                val list = second as List<*>
                val node = fourth as OrientedNode
                val state = input as LineMeasurement
                // A null sizes collection counts as zero entries, so the total added below is 0.
                val count = state.sizes?.count() ?: 0
                var total = 0
                for (index in 0 until count) {
                    // vertical sums the low half of each packed size, horizontal the high half
                    val size = if (node.axis == Orientation.Vertical) {
                        (state.sizes?.sizeAt(index) ?: 0L) and 0xFFFFFFFFL
                    } else {
                        (state.sizes?.sizeAt(index) ?: 0L) shr 32
                    }
                    // Each half is a 32-bit size; e.g. a packed value with high half 10 and low
                    // half 20 adds 20 for a vertical node and 10 otherwise.
                    total += size.toInt()
                }
                // One total is appended per call, so segments collects a summed size for each
                // measured line in call order; a null segments list skips this.
                segments?.add(total)
                // The counter grows by one per call until it equals list.size, then stays there;
                // e.g. with three items and a counter at 2 it becomes 3 and later calls leave it
                // at 3.
                if (adaptiveSize.element != list.size) adaptiveSize.element += 1
                return Unit
            }
            1 -> {
                val editor = first as EditorState
                val service = second as InputService
                val inputValue = third as InputValue
                val config = fourth as KeyboardConfig
                // Only a focused editor starts input; otherwise nothing is started, and the same
                // empty dispose result is still returned.
                if (editor.isFocused()) {
                    val tracker = editor.tracker
                    val valueChangeHandler = editor.valueChangeHandler
                    val imeActionHandler = editor.imeActionHandler
                    // The ref is handed to the edit callback before the session exists and is
                    // filled in after startInput, so that callback can reach the session created
                    // below.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEdit = ForwardingFunction(tracker, valueChangeHandler, sessionRef, 3)
                    val platformInput = service.platformInput
                    platformInput.startInput(inputValue, config, onEdit, imeActionHandler)
                    val session = InputSession(service, platformInput)
                    // The same session is recorded as the service's current one and on the editor.
                    service.currentSession.set(session)
                    sessionRef.element = session
                    editor.inputSession = session
                }
                return EmptyDisposeResult()
            }
            2 -> {
                val animated = first as AnimatedValue
                val motionState = second as MotionState
                @Suppress("UNCHECKED_CAST")
                val onValueChanged = third as ((Any?) -> Any?)?
                val adjusting = fourth as Ref.BooleanRef
                val scope = input as MotionScope
                MotionUtils.syncState(scope, animated.state)
                val state = scope.valueState
                val newValue = AnimatedValue.clamp(animated, state.value)
                // When clamping changes this frame's value, the clamped value is written into both
                // the animated state and motionState and the listener is told. The animation is
                // then stopped: runningState goes false, onCancel runs, and adjusting is set so
                // the caller can tell the run ended on a clamp.
                if (newValue != state.value) {
                    animated.state.valueState.value = newValue
                    motionState.valueState.value = newValue
                    onValueChanged?.invoke(animated)
                    scope.runningState.value = false
                    scope.onCancel.invoke()
                    adjusting.element = true
                } else onValueChanged?.invoke(animated)
                return Unit
            }
            3 -> {
                val clockHolder = first as ObservableHolder
                val transition = second as LoopingTransition
                val scaleRef = third as Ref.FloatRef
                val taskScope = fourth as TaskScope
                val frameTime = input as Long
                // When the clock holder has a value, that value supplies the play time; otherwise
                // the frame time is used directly.
                val clock = clockHolder.value as ObservableValue?
                val playTime = if (clock != null) (clock.value as Number).toLong() else frameTime
                val animations = transition.animations
                // Long.MIN_VALUE marks a transition not yet started. Either that or a changed
                // duration scale restarts timing from this frame, flags every animation to
                // re-anchor its offset, and caches the new scale.
                if (transition.startTimeNanos == Long.MIN_VALUE || scaleRef.element != MotionUtils.durationScale(taskScope.currentContext())) {
                    transition.startTimeNanos = frameTime
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        (content[index] as LoopingAnimation).restartPending = true
                    }
                    scaleRef.element = MotionUtils.durationScale(taskScope.currentContext())
                }
                val scale = scaleRef.element
                // A zero scale makes each animation jump straight to its target value and stay
                // flagged for restart, so it re-anchors once the scale is non-zero again;
                // runningState is left as it was.
                if (scale == 0.0f) {
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        val animation = content[index] as LoopingAnimation
                        animation.valueState.value = animation.spec.targetValue
                        animation.restartPending = true
                    }
                } else {
                    // Elapsed time is divided by the scale; e.g. 1,000,000 ns since start gives
                    // 500,000 ns at scale 2.0 and 2,000,000 ns at 0.5.
                    val elapsedTime = ((playTime - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as LoopingAnimation
                        if (!animation.finished) {
                            animation.transition.refreshState.value = false
                            // A restarting animation takes the current elapsed time as its offset,
                            // so its own time starts at 0 on this frame.
                            if (animation.restartPending) {
                                animation.restartPending = false
                                animation.offsetNanos = elapsedTime
                            }
                            val animationTime = elapsedTime - animation.offsetNanos
                            animation.valueState.value = animation.spec.valueAt(animationTime)
                            animation.finished = animation.spec.isFinishedAt(animationTime)
                        }
                        // Finished animations are skipped above but still counted here, so the
                        // transition keeps running while any one of them is unfinished.
                        if (!animation.finished) {
                            allFinished = false
                        }
                    }
                    transition.runningState.value = !allFinished
                }
                return Unit
            }
            4 -> {
                val previous = first as Ref.FloatRef
                val consumer = second as ScrollConsumer
                val velocity = third as Ref.FloatRef
                val scope = input as MotionScope
                // previous holds the value seen on the last frame, so delta is only this frame's
                // change; e.g. values 30 then 42 give a delta of 12.
                val delta = (scope.valueState.value as Number).toFloat() - previous.element
                val consumed = consumer.consume(delta)
                // previous moves to the current value even when the consumer took less, so the
                // shortfall is not retried on the next frame.
                previous.element = (scope.valueState.value as Number).toFloat()
                // The scope's velocity vector is converted back to a float and kept in velocity
                // for the caller.
                velocity.element = (scope.converter.fromVector.invoke(scope.velocityVector) as Number).toFloat()
                // More than 0.5 left unconsumed stops the animation; e.g. a delta of 12 with 11
                // consumed leaves 1 and cancels, while 11.6 consumed does not.
                if (abs(delta - consumed) > 0.5f) {
                    scope.runningState.value = false
                    scope.onCancel.invoke()
                }
                return Unit
            }
            else -> {
                val previous = first as Ref.FloatRef
                val logic = second as ScrollLogic
                val session = third as ScrollSession
                val stopCondition = fourth as (Float) -> Boolean
                val scope = input as MotionScope
                val valueState = scope.valueState
                val onCancel = scope.onCancel
                val runningState = scope.runningState
                val delta = (valueState.value as Number).toFloat() - previous.element
                // A near-zero delta skips scrolling and leaves previous unchanged, but the stop
                // condition below is still checked.
                if (!ScrollMath.isNearZero(delta)) {
                    // stop when the scroll could not take the whole step
                    if (!ScrollMath.isNearZero(delta - logic.scrollBy(session, delta))) {
                        runningState.value = false
                        onCancel.invoke()
                        // Returning here leaves previous at its old value and skips the stop
                        // condition.
                        return Unit
                    }
                    // After a full scroll, previous catches up to the current animated value.
                    previous.element += delta
                }
                // The stop condition is tested against the value scrolled to so far, and it can
                // end the animation even when every step was fully taken.
                if (stopCondition.invoke(previous.element) as Boolean) {
                    runningState.value = false
                    onCancel.invoke()
                }
                return Unit
            }
        }
    }
}
