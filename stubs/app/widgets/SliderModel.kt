// Headless stand-in for Material SliderState: size, range, current value, change and finish callbacks.
package app.widgets

class SliderModel(
    @JvmField val valueRange: ClosedFloatingPointRange<Float>,
    @JvmField val onValueChange: ((Any?) -> Any?)?,
    @JvmField val onFinished: () -> Any?,
    value: Float,
) {
    @JvmField
    val width = y0.z0_2(0)

    @JvmField
    val height = y0.z0_2(0)

    @JvmField
    val currentValue = y0.y0_2(value)

    /** Sets the value, kept inside the range. */
    fun setValue(value: Float) {
        currentValue.h(value.coerceIn(valueRange))
    }

    /** Moves the value by [delta]. */
    fun moveBy(delta: Float) {
        setValue(currentValue.g() + delta)
    }
}
