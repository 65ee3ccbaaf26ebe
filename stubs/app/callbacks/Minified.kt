// Headless stand-ins for Compose foundation internals that sit in app.callbacks under minified names: a0_2 an animated holder, d0_2 an int callback, k0_2 a paged scroll state, x_2 its page window.
package app.callbacks

/** A holder of an animatable (c). */
open class a0_2(@JvmField val c: Any?)

/** Takes an index; b answers for it (headless: nothing to do). */
open class d0_2 {
    @Suppress("UNUSED_PARAMETER")
    open fun b(index: Int): Any? = Unit
}

/** A window of items that can move by a number of steps; f gives the moved window, or null when it can't move. */
open class x_2 {
    @Suppress("UNUSED_PARAMETER")
    open fun f(steps: Int, forward: Boolean): x_2? = null
}

/** A scroll state moved in whole steps: g is the pending scroll, b the direction, c/e the windows, r_3 a change signal, j the remeasurement. */
open class k0_2 {
    @JvmField var g: Float = 0f
    @JvmField var b: Boolean = false
    @JvmField var c: x_2? = null
    @JvmField val e = Cell(x_2())
    @JvmField val r_3 = Cell(Unit)
    @JvmField var j: Remeasurement? = null

    /** canScrollBackward. */
    open fun d(): Boolean = false

    /** canScrollForward. */
    open fun a(): Boolean = false

    /** The current window. */
    open fun g(): x_2 = e.getValue() as x_2

    /** Applies a moved window. */
    open fun f(window: x_2, reverse: Boolean, fromScroll: Boolean) {
        e.setValue(window)
    }

    /** Records how much was scrolled with the window shown. */
    open fun h(scrolled: Float, window: x_2) {}

    /** A state cell read and written through getValue / setValue. */
    class Cell(private var value: Any?) {
        fun getValue(): Any? = value

        fun setValue(value: Any?) {
            this.value = value
        }
    }

    class Remeasurement {
        fun k() {}
    }
}
